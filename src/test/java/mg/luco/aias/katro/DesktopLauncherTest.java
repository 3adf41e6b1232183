/*
 * Launches the real desktop game on its own thread and polls it until the main menu is up, then
 * exits it and checks the window title, size and first screen. Each poll posts a runnable to the
 * render thread. That runnable reads the window's private config by reflection and completes a
 * future with the title, size and screen, and the test waits on that future.
 */
package mg.luco.aias.katro;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowConfiguration;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import mg.luco.aias.katro.views.screens.MenuScreen;

/** Needs a display: on a machine without one, run it under xvfb-run. */
public class DesktopLauncherTest {

    @Test(timeout = 120000)
    public void opensTheKatroWindowOnTheMainMenu() throws Exception {
        // main blocks inside Lwjgl3Application's loop, so it needs a thread of its own.
        Thread desktop = new Thread(() -> DesktopLauncher.main(new String[0]));
        desktop.start();
        // Gdx.app is set by the Lwjgl3Application constructor; until then nothing can be posted to
        // it.
        while (!(Gdx.app instanceof Lwjgl3Application)) {
            Thread.sleep(50);
        }

        String seen = "";
        while (!seen.endsWith("MenuScreen")) {
            CompletableFuture<String> frame = new CompletableFuture<>();
            // Runs on the render thread at the next frame, where window and graphics state may be
            // read.
            Gdx.app.postRunnable(() -> {
                Lwjgl3Window window = ((Lwjgl3Graphics) Gdx.graphics).getWindow();
                Object config = field(window, Lwjgl3Window.class, "config");
                frame.complete(field(config, Lwjgl3WindowConfiguration.class, "title") + " "
                        + Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight() + " "
                        + ((KatroGame) Gdx.app.getApplicationListener()).getScreen());
            });
            // Cuts everything from '@' on, e.g. "...MenuScreen@1a2b" ends in "MenuScreen", so the
            // screen compares by class name only; a frame that is not answered in 30 seconds fails
            // the test.
            seen = frame.get(30, TimeUnit.SECONDS).replaceAll("@.*", "");
        }
        // exit ends the loop; join waits until main has returned before asserting.
        Gdx.app.exit();
        desktop.join();

        assertEquals("Katro 1.0 480x800 " + MenuScreen.class.getName(), seen);
    }

    /**
     * Reads a private field declared exactly on type; checked reflection errors become unchecked
     * so it can be called inside the posted lambda.
     */
    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
