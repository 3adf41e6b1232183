package mg.luco.aias.katro.views.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class OpenGLHelper {
	/**
	 * Clears the screen before a new frame is drawn
	 */
	public static void clearScreen() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
