/*
 * Builds the main menu and, on each update, checks its five buttons for a new touch, turning each
 * touch into a call on the game object. The constructor fills the inherited sprite and text lists
 * in order: background and logo, then the credit label, then the buttons. One or two players goes
 * to initGameOptions, rules and about switch the game state, and quit ends the application.
 */
package mg.luco.aias.katro.views.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import mg.luco.aias.katro.KatroGame;
import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.constants.GameStateEnum;
import mg.luco.aias.katro.utils.GameUtils;
import mg.luco.aias.katro.views.helpers.LabelBuilder;
import mg.luco.aias.katro.views.sprites.ButtonSprite;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class MenuScreen extends AbstractScreen {

    /**
     * Field initializers run after super(parent) returns, so the inherited assetManager is already
     * set when this background is loaded.
     */
    private final Sprite menuBackground = GameUtils.buildSprite(assetManager.getBGImage(GameInfo.MENU_BG_PATH));
    private final Sprite logo = GameUtils.buildSprite(GameInfo.LOGO_PATH);
    private TextLabel byLucoramText;

    private ButtonSprite onePlayerButton;
    private ButtonSprite twoPlayersButton;
    private ButtonSprite rulesButton;
    private ButtonSprite aboutButton;
    private ButtonSprite quitButton;

    public MenuScreen(KatroGame parent) {
        super(parent);
        // Centres the logo on x = 540: a logo 400 wide starts at x = 140.
        logo.setX(540.0F - logo.getWidth()/2.0F);
        logo.setY(1350.0F);
        initSprites();
        initTexts();
        initButtons();
    }

    @Override
    protected void initSprites() {
        sprites.add(menuBackground);
        sprites.add(logo);
        super.initSprites();
    }

    @Override
    protected void initTexts() {
        byLucoramText = LabelBuilder.buildTextLabel("©By studio sample", 40, Color.BLACK);
        byLucoramText.centerHorizontally();
        byLucoramText.setY(50);
        texts.add(byLucoramText);
        super.initTexts();
    }

    @Override
    protected void update() {
        listenToButtons();
        super.update();
    }

    private void initButtons() {
        // All five buttons share x = 340 and are stacked 150 apart, from y = 1000 for one player
        // down to y = 400 for quit.
        onePlayerButton = createXCenteredButton("ONE_PLAYER", "one_player_button", "one_player.png", 1000);
        twoPlayersButton = createXCenteredButton("TWO_PLAYER", "two_players_button", "two_players.png", 850);
        rulesButton = createXCenteredButton("RULES", "rules_button", "rules.png", 700);
        aboutButton = createXCenteredButton("ABOUT", "about_button", "about.png", 550);
        quitButton = createXCenteredButton("QUIT", "quit_button", "quit.png", 400);
    }

    /**
     * Adds the new button to the sprite list as well as returning it, so callers keep a handle for
     * touch checks.
     */
    private ButtonSprite createXCenteredButton(String buttonID, String buttonName, String imageFileName, int y) {
        ButtonSprite b = new ButtonSprite(buttonID, buttonName,
                GameUtils.buildSprite(assetManager.getButtonImage(imageFileName)),
                340, y);
        sprites.add(b);
        return b;
    }

    /**
     * Each button is tested on its own every update, so no branch stops the later ones; the
     * player-count buttons pass 1 or 2 to initGameOptions.
     */
    private void listenToButtons() {
        if(onePlayerButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            gameMain.initGameOptions(1);
        }

        if(twoPlayersButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            gameMain.initGameOptions(2);
        }

        if(aboutButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            gameMain.setGameState(GameStateEnum.CREDIT_SCREEN);
        }

        if(rulesButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            gameMain.setGameState(GameStateEnum.RULES_SCREEN);
        }

        // Quit plays no sound; it asks libGDX to exit and then also calls the app closer.
        if(quitButton.isJustTouched(mainCamera)) {
            Gdx.app.exit();
            gameMain.getAppCloser().closeApp();
        }
    }

}
