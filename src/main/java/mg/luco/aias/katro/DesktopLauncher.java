/*
 * Starts the game on the desktop. It builds an LWJGL3 window configuration from GameInfo's title,
 * size, resizability and fullscreen flag, then runs KatroGame in it with a closer that exits the
 * JVM.
 */
package mg.luco.aias.katro;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import mg.luco.aias.katro.constants.GameInfo;

public class DesktopLauncher {

	public static void main (String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(GameInfo.WINDOW_TITLE);
		config.setWindowedMode(GameInfo.WINDOW_WIDTH, GameInfo.WINDOW_HEIGHT);
		config.setResizable(GameInfo.WINDOW_RESIZABLE);
		// Fullscreen takes the current monitor's display mode, in place of the windowed size set
		// above.
		if (GameInfo.WINDOW_FULLSCREEN) {
			config.setFullscreenMode(Lwjgl3ApplicationConfiguration.getDisplayMode());
		}

		// As on Android, the closer ends the whole process.
		new Lwjgl3Application(new KatroGame(() -> System.exit(0)), config);
	}
}
