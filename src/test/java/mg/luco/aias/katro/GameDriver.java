package mg.luco.aias.katro;

import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Screen;

import mg.luco.aias.katro.views.helpers.AppCloser;

/**
 * Runs a KatroGame frame by frame on the headless device, tapping world points as a player would.
 */
public class GameDriver {
    public final AppCloser closer = mock(AppCloser.class);
    public final KatroGame game = new KatroGame(closer);

    public GameDriver() {
        HeadlessDevice.start();
        game.create();
        game.render();
    }

    /** One frame with a touch on the world point (x, y), then one without, which shows its outcome. */
    public void tap(int x, int y) {
        HeadlessDevice.touch(x, y);
        game.render();
        HeadlessDevice.release();
        game.render();
    }

    public Screen screen() {
        return game.getScreen();
    }
}
