/*
 * Checks under Robolectric that the package's launch intent opens AndroidLauncher. Once set up,
 * the activity must run KatroGame under the title Katro, keep the screen on, and read the bundled
 * font through libGDX's files.
 */
package mg.luco.aias.katro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void theLauncherHandsTheGameToLibgdxWithTheScreenKeptOn() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent resolves the package's launcher activity, so this fails if another
        // activity is the entry point.
        assertEquals(AndroidLauncher.class.getName(), launch.getComponent().getClassName());

        try (ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, launch)) {
            // setup() drives the activity through creation to the resumed state, so libGDX is
            // running by the checks below.
            AndroidLauncher activity = controller.setup().get();

            assertTrue(activity.getApplicationListener() instanceof KatroGame);
            assertEquals("Katro", activity.getTitle().toString());
            // FLAG_KEEP_SCREEN_ON is one bit of the window flags; a non-zero mask means it is set.
            assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Gdx.files is the one the launcher set up, so a non-empty read shows the font is
            // found where internal files are looked up.
            assertTrue(Gdx.files.internal("fonts/ChewedPenBB.otf").readBytes().length > 0);
        }
    }
}
