/*
 * Starts the game on Android: builds a libGDX configuration with no accelerometer or compass and
 * with a wake lock, then hands the backend a KatroGame and an exit callback.
 */
package mg.luco.aias.katro;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import mg.luco.aias.katro.views.helpers.AppCloser;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = true;

        // Screens call this to quit; System.exit(0) ends the whole process.
        AppCloser appCloser = new AppCloser() {
            @Override
            public void closeApp() {
                System.exit(0);
            }
        };
        initialize(new KatroGame(appCloser), config);
	}
}
