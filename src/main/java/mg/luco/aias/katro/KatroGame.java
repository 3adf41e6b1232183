/*
 * Holds the objects the whole app shares (sprite batch, two sounds, options and exit callback) and
 * switches screens through a game-state value. Screens call setGameState, startNewGame or
 * initGameOptions. On every frame, render reads that state and makes the matching screen current
 * before libGDX draws it. The about, rules and menu screens are built once in create, while the
 * options and gameplay screens are rebuilt on each request so they start fresh.
 */
package mg.luco.aias.katro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mg.luco.aias.katro.constants.GameStateEnum;
import mg.luco.aias.katro.views.helpers.AllAssetsEnum;
import mg.luco.aias.katro.views.helpers.AppCloser;
import mg.luco.aias.katro.views.helpers.CustomAssetManager;
import mg.luco.aias.katro.views.pojos.GameOptions;
import mg.luco.aias.katro.views.screens.AboutScreen;
import mg.luco.aias.katro.views.screens.GameplayScreen;
import mg.luco.aias.katro.views.screens.MenuScreen;
import mg.luco.aias.katro.views.screens.OptionsScreen;
import mg.luco.aias.katro.views.screens.RulesScreen;

/**
 * Instanciates the app : loads in memory the relevant objects
 * which need to be accessed by the entire app.
 * Also manages game states and the game options.
 */
public class KatroGame extends Game {
    private final AppCloser appCloser;
    private CustomAssetManager assetManager;
    private SpriteBatch spriteBatch;
    private Sound dropSound;
    private Sound gatherSound;
    private Screen menuScreen, aboutScreen, rulesScreen, gameplayScreen, optionsScreen;
    private GameStateEnum gameState;
    //Options a user can define
    private GameOptions options;

    /**
     * @param appCloser used by the screens to close this app
     */
    public KatroGame(AppCloser appCloser) {
        this.appCloser = appCloser;
    }

    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        assetManager = CustomAssetManager.getInstance();
        dropSound = assetManager.getSound(AllAssetsEnum.DROP_SOUND.getFileName());
        gatherSound = assetManager.getSound(AllAssetsEnum.GATHER_SOUND.getFileName());

        aboutScreen = new AboutScreen(this);
        rulesScreen = new RulesScreen(this);

        menuScreen = new MenuScreen(this);
        // libGDX calls create before the first render, so the state is set before render switches
        // on it; a null state there would throw.
        setGameState(GameStateEnum.MENU_SCREEN);
    }

    /**
     * Initialises the screen where the user will choose the game options.
     */
    public void initGameOptions(final int fromMode) {
        // The screen is built before the state changes, so render never meets a null options
        // screen for OPTIONS_SCREEN.
        optionsScreen = new OptionsScreen(this, fromMode);
        setGameState(GameStateEnum.OPTIONS_SCREEN);
    }

    @Override
    public void render () {
        // A state change made during a frame takes effect on the next call, because the screen is
        // chosen here before super.render draws it.
        switch(gameState) {
            case MENU_SCREEN:
                this.setScreen(menuScreen);
                break;
            case GAMEPLAY_SCREEN:
                this.setScreen(gameplayScreen);
                break;
            case OPTIONS_SCREEN:
                this.setScreen(optionsScreen);
                break;
            case CREDIT_SCREEN:
                this.setScreen(aboutScreen);
                break;
            case RULES_SCREEN:
                this.setScreen(rulesScreen);
                break;
        }
        super.render();
    }

    @Override
    public void dispose() {
        super.dispose();
        spriteBatch.dispose();
        dropSound.dispose();
        gatherSound.dispose();
        getScreen().dispose();
    }

    /**
     * Redirect the user to a new GameplayScreen.
     */
    public void startNewGame() {
        // As with options, a new screen replaces any earlier one before the state switch, so each
        // call starts a fresh game.
        gameplayScreen = new GameplayScreen(this);
        setGameState(GameStateEnum.GAMEPLAY_SCREEN);
    }

    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public GameStateEnum getGameState() {
        return gameState;
    }

    public GameOptions getOptions() {
        return this.options;
    }

    public void setOptions(final GameOptions options) {
        this.options = options;
    }

    /**
     * Screens call these for a pebble drop or a capture; both Sound objects are owned here and
     * released in dispose.
     */
    public void playDropSound() {
        dropSound.play();
    }

    public void playGatherSound() {
        gatherSound.play();
    }

    public void setGameState(final GameStateEnum gameState) {
        this.gameState = gameState;
    }

    public AppCloser getAppCloser() {
        return appCloser;
    }
}
