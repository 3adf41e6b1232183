/*
 * Walks the main menu and the screens it opens by tapping world points: the options for one or two
 * players, the rules pages, about, and quit. Helpers read a screen's texts and sprites lists while
 * skipping null slots. They also find the topmost sprite at a point and compare a sprite's texture
 * with the asset manager's by identity.
 */
package mg.luco.aias.katro.views.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.mockito.InOrder;

import java.util.ArrayList;
import java.util.List;

import mg.luco.aias.katro.GameDriver;
import mg.luco.aias.katro.HeadlessDevice;
import mg.luco.aias.katro.views.anmations.AnimationSpeedEnum;
import mg.luco.aias.katro.views.helpers.CustomAssetManager;
import mg.luco.aias.katro.views.pojos.DifficultyEnum;
import mg.luco.aias.katro.views.pojos.GameOptions;

public class MenuScreensTest {
    /**
     * A new driver, and so a new menu, for each test; the headless device behind it is set up
     * once.
     */
    private final GameDriver driver = new GameDriver();

    @Test
    public void theMenuShowsItsPartsAndOpensTheOptionsForOneOrTwoPlayers() {
        MenuScreen menu = (MenuScreen) driver.screen();
        // The menu is seven sprites and a single text.
        assertEquals(7, menu.sprites.size());
        assertEquals(List.of("©By studio sample"), texts(menu));

        // y 1060 chooses one player: the player count is 1 when the options open.
        driver.tap(540, 1060);
        OptionsScreen onePlayer = (OptionsScreen) driver.screen();
        assertEquals(1, driver.game.getOptions().getNbPlayers());
        // With one player the options screen offers an AI difficulty.
        assertTrue(texts(onePlayer).contains("AI difficulty"));

        // (300, 160) goes back, and the menu shown is the same instance, not a new one.
        driver.tap(300, 160);
        assertSame(menu, driver.screen());
        driver.tap(540, 910);
        assertEquals(2, driver.game.getOptions().getNbPlayers());
        assertFalse(texts((OptionsScreen) driver.screen()).contains("AI difficulty"));
    }

    @Test
    public void rulesNextAndPrevSwapThePagesAndMainMenuReturns() {
        // Rules open on page one: text slot 2 and sprite slot 3 stay empty until Next is tapped.
        driver.tap(540, 760);
        RulesScreen rules = (RulesScreen) driver.screen();
        Label page1 = rules.texts.get(1);
        assertNull(rules.texts.get(2));
        assertNull(rules.sprites.get(3));

        // Next: page two's text takes slot 2 and empties slot 1, sprite slot 2 empties and slot 3
        // shows the prev button.
        driver.tap(540, 395);
        assertNull(rules.texts.get(1));
        assertTrue(rules.texts.get(2).getText().toString().startsWith("6) While sowing"));
        assertNull(rules.sprites.get(2));
        assertTexture("buttons/prev.png", rules.sprites.get(3));

        // Prev brings back the very same page-one label, not a rebuilt one.
        driver.tap(540, 295);
        assertSame(page1, rules.texts.get(1));
        assertNull(rules.texts.get(2));
        assertNull(rules.sprites.get(3));

        // (540, 160) is the way back to the main menu, here and on the about screen.
        driver.tap(540, 160);
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void aboutShowsItsTextsAndMainMenuReturns() {
        driver.tap(540, 610);
        AboutScreen about = (AboutScreen) driver.screen();
        List<String> texts = texts(about);
        // Six texts, three of them these headings.
        assertEquals(6, texts.size());
        assertTrue(texts.containsAll(List.of("About", "Credit", "Licence")));

        driver.tap(540, 160);
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void quitAndTheBackKeyExitTheAppThenCloseIt() {
        // The app is swapped for a mock so exit is recorded instead of run; the finally block puts
        // the real one back.
        Application app = Gdx.app;
        Gdx.app = mock(Application.class);
        try {
            driver.tap(540, 460);
            // Exit must come before closeApp, both for the Quit button and for the Back key.
            InOrder order = inOrder(Gdx.app, driver.closer);
            order.verify(Gdx.app).exit();
            order.verify(driver.closer).closeApp();

            // (540, 610) opens About; holding Back there must quit just as Quit did.
            driver.tap(540, 610);
            // The game reads the Back key on its next render.
            when(HeadlessDevice.INPUT.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
            driver.game.render();
            order.verify(Gdx.app).exit();
            order.verify(driver.closer).closeApp();
        } finally {
            // INPUT is shared by every test, so Back is released again for those that follow.
            when(HeadlessDevice.INPUT.isKeyPressed(Input.Keys.BACK)).thenReturn(false);
            Gdx.app = app;
        }
    }

    @Test
    public void optionsShowTheTappedChoicesAndStartBeginsAGameWithThem() {
        driver.tap(540, 1060);
        OptionsScreen screen = (OptionsScreen) driver.screen();
        GameOptions options = driver.game.getOptions();
        // Fast is selected before any tap.
        assertTexture("buttons/options/fast_s.png", spriteAt(screen, 640, 1330));

        // Taps choose slow speed, clockwise, Hard, and player one not starting.
        driver.tap(200, 1330);
        driver.tap(420, 1030);
        driver.tap(860, 730);
        driver.tap(640, 430);

        assertEquals(AnimationSpeedEnum.SLOW, options.getAnimationSpeed());
        assertFalse(options.isCounterClockWiseMovement());
        assertEquals(DifficultyEnum.HARD, options.getAi2Difficulty());
        assertFalse(options.isPlayerOneStarting());
        // In each row the tapped choice shows its _s image and the others their _u image.
        assertTexture("buttons/options/slow_s.png", spriteAt(screen, 200, 1330));
        assertTexture("buttons/options/fast_u.png", spriteAt(screen, 640, 1330));
        assertTexture("buttons/options/cwise_s.png", spriteAt(screen, 420, 1030));
        assertTexture("buttons/options/ccwise_u.png", spriteAt(screen, 640, 1030));
        assertTexture("buttons/options/hard_s.png", spriteAt(screen, 860, 730));
        assertTexture("buttons/options/rand_u.png", spriteAt(screen, 420, 730));
        assertTexture("buttons/options/no_s.png", spriteAt(screen, 640, 430));
        assertTexture("buttons/options/yes_u.png", spriteAt(screen, 420, 430));

        // Start begins the game with the same options object the taps changed.
        driver.tap(780, 160);
        assertTrue(driver.screen() instanceof GameplayScreen);
        assertSame(options, driver.game.getOptions());
    }

    @Test
    public void withTwoPlayersTheStartsRowTakesTheDifficultyRowsPlace() {
        driver.tap(540, 910);
        OptionsScreen screen = (OptionsScreen) driver.screen();

        // With two players the row at y 730 holds the starting-player choice in place of the
        // difficulty, so this tap leaves the difficulty at RANDOM.
        driver.tap(640, 730);

        assertFalse(driver.game.getOptions().isPlayerOneStarting());
        assertEquals(DifficultyEnum.RANDOM, driver.game.getOptions().getAi2Difficulty());
        assertTexture("buttons/options/no_s.png", spriteAt(screen, 640, 730));
    }

    /**
     * A screen's texts in slot order, with null slots skipped, since pages leave slots empty.
     */
    static List<String> texts(AbstractScreen screen) {
        List<String> texts = new ArrayList<>();
        for (Label label : screen.texts) {
            if (label != null) {
                texts.add(label.getText().toString());
            }
        }
        return texts;
    }

    /** The topmost sprite drawn at the world point (x, y). */
    static Sprite spriteAt(AbstractScreen screen, int x, int y) {
        // Keeps the last match, since sprites later in the list are drawn over earlier ones.
        Sprite found = null;
        for (Sprite sprite : screen.sprites) {
            if (sprite != null && sprite.getBoundingRectangle().contains(x, y)) {
                found = sprite;
            }
        }
        return found;
    }

    /** path is the asset's whole path: getBGImage adds no folder to it. */
    static void assertTexture(String path, Sprite sprite) {
        // The assertion relies on the shared asset manager giving the same Texture for a path each
        // time, so textures compare by identity.
        Texture expected = CustomAssetManager.getInstance().getBGImage(path);
        assertSame(path, expected, sprite.getTexture());
    }
}
