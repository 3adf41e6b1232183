/*
 * Lets the player set game options before a match and keeps the choices in one GameOptions object
 * that the constructor hands to the game at once. Each option row is an array of buttons whose
 * image ends in _s.png when selected and _u.png when not; a touch swaps the images in its row and
 * writes the matching options field. The AI difficulty row exists only for a single player;
 * without it the start-first row moves from y = 380 up to y = 680. Start begins the game with the
 * options as they stand, and main menu goes back.
 */
package mg.luco.aias.katro.views.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import mg.luco.aias.katro.KatroGame;
import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.constants.GameStateEnum;
import mg.luco.aias.katro.utils.GameUtils;
import mg.luco.aias.katro.views.anmations.AnimationSpeedEnum;
import mg.luco.aias.katro.views.helpers.LabelBuilder;
import mg.luco.aias.katro.views.pojos.DifficultyEnum;
import mg.luco.aias.katro.views.pojos.GameOptions;
import mg.luco.aias.katro.views.sprites.ButtonSprite;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class OptionsScreen extends AbstractScreen {

    private ButtonSprite startButton;
    private ButtonSprite mainMenuButton;
    private final Sprite optionsBackground;
    private TextLabel optionsTitle;
    private ButtonSprite[] speedChoicesButtons;
    private ButtonSprite[] directionButtons;
    private ButtonSprite[] aiDifficultyButtons;
    private ButtonSprite[] startFirstButtons;
    /**
     * Left x of each slot in a row: four buttons 220 apart, or the middle two slots for the
     * two-choice rows.
     */
    private final int[] fourButtonsXPos = new int[] {100, 320, 540, 760};
    private final int[] twoButtonsXPos = new int[] {320, 540};
    private int nbPlayers;
    private GameOptions options;
    /**
     * Button index i in the speed and difficulty rows stands for values()[i]; the loops reach
     * indices 0 to 3, so each enum needs at least four constants.
     */
    private AnimationSpeedEnum[] animationSpeedValues;
    private DifficultyEnum[] difficultyValues;

    public OptionsScreen(KatroGame parent, int players) {
        super(parent);
        nbPlayers = players;
        optionsBackground = GameUtils.buildSprite(GameInfo.MENU_BG_PATH);
        animationSpeedValues = AnimationSpeedEnum.values();
        difficultyValues = DifficultyEnum.values();
        // Options must exist before the buttons are built, since each init method reads them to
        // pick which button shows as selected.
        initDefaultOptions();
        initSprites();
        initTexts();
        initButtons();
    }

    private void initDefaultOptions() {
        options = new GameOptions();
        options.setAnimationSpeed(AnimationSpeedEnum.FAST);
        options.setCounterClockWiseMovement(true);
        options.setInitialNbPebbles(2);
        options.setNbPlayers(nbPlayers);
        options.setAi2Difficulty(DifficultyEnum.RANDOM);
        options.setPlayerOneStarting(true);
        // The listeners later change fields of this same object, after it has been passed to the
        // game here.
        gameMain.setOptions(options);
    }

    @Override
    protected void initSprites() {
        sprites.add(optionsBackground);
        super.initSprites();
    }

    @Override
    protected void initTexts() {
        optionsTitle = LabelBuilder.buildTextLabel("OPTIONS", 160, Color.BLACK);
        optionsTitle.centerHorizontally();
        optionsTitle.setY(1600);
        texts.add(optionsTitle);
        createSelectionLabel("Animation speed", 1400);
        createSelectionLabel("Player 1 direction", 1100);
        // With two players there is no AI, so this label is skipped and the start-first label
        // takes its place at y = 800.
        if(nbPlayers < 2) {
            createSelectionLabel("AI difficulty", 800);
        }
        createSelectionLabel("Player 1 starts ?", nbPlayers < 2 ? 500 : 800);
        super.initTexts();
    }

    @Override
    protected void update() {
        listenToButtons();
        super.update();
    }

    private void listenToButtons() {
        if(startButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            gameMain.startNewGame();
        }
        if(mainMenuButton.isJustTouched(mainCamera)) {
            gameMain.playGatherSound();
            gameMain.setGameState(GameStateEnum.MENU_SCREEN);
        }
        listenToSpeedChoicesButtons();
        listenToDirChoicesButtons();
        // aiDifficultyButtons is only created when nbPlayers < 2, so this guard keeps the loop off
        // a null array.
        if(nbPlayers < 2) {
            listenToDifficultyChoicesButtons();
        }
        listenToStartFirstButtons();
    }

    /**
     * Touching index 0 (yes) selects it, sets playerOneStarting true and shows no as unselected;
     * index 1 does the reverse. Touching the button already selected rewrites the same state.
     */
    private void listenToStartFirstButtons() {
        for (int i = 0; i < 2; i++) {
            ButtonSprite b = startFirstButtons[i];
            if(b.isJustTouched(mainCamera)) {
                // set replaces the button's image from a newly built sprite, so x and y are
                // written back right after to keep the button in its slot.
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"yes":"no") + "_s.png")));
                options.setPlayerOneStarting(i == 0);
                b.setX(twoButtonsXPos[i]);
                b.setY(nbPlayers < 2 ? 380 : 680);
                b = startFirstButtons[i == 0 ? 1 : 0];
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"no":"yes") + "_u.png")));
                b.setX(twoButtonsXPos[i == 0 ? 1 : 0]);
                b.setY(nbPlayers < 2 ? 380 : 680);
            }
        }
    }

    private void listenToDirChoicesButtons() {
        for (int i = 0; i < 2; i++) {
            ButtonSprite b = directionButtons[i];
            if(b.isJustTouched(mainCamera)) {
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"cwise":"ccwise") + "_s.png")));
                // Index 0 is the cwise button and index 1 ccwise, so only a touch on 1 sets
                // counter-clockwise movement.
                options.setCounterClockWiseMovement(i == 1);
                b.setX(twoButtonsXPos[i]);
                b.setY(980);
                b = directionButtons[i == 0 ? 1 : 0];
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"ccwise":"cwise") + "_u.png")));
                b.setX(twoButtonsXPos[i == 0 ? 1 : 0]);
                b.setY(980);
            }
        }
    }

    /**
     * Example: a touch on index 2 first resets 0, 1 and 3 to _u images, then shows 2 as _s and
     * sets the speed to animationSpeedValues[2].
     */
    private void listenToSpeedChoicesButtons() {
        for (int i = 0; i < 4; i++) {
            ButtonSprite b;
            if((b = speedChoicesButtons[i]).isJustTouched(mainCamera)) {
                clearOtherSpeedButtons(i);
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage(animationSpeedValues[i].getImageFileName() + "_s.png")));
                options.setAnimationSpeed(animationSpeedValues[i]);
                b.setX(fourButtonsXPos[i]);
                b.setY(1280);
            }
        }
    }

    /**
     * Rebuilds every button in the speed row except index as unselected, each at its own slot on y
     * = 1280.
     */
    private void clearOtherSpeedButtons(int index) {
        for (int i = 0; i < 4; i++) {
            if(i != index) {
                ButtonSprite b = speedChoicesButtons[i];
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage(animationSpeedValues[i].getImageFileName() + "_u.png")));
                b.setX(fourButtonsXPos[i]);
                b.setY(1280);
            }
        }
    }

    /**
     * Works like the speed row, at y = 680, writing the AI difficulty of the options.
     */
    private void listenToDifficultyChoicesButtons() {
        for (int i = 0; i < 4; i++) {
            ButtonSprite b;
            if((b = aiDifficultyButtons[i]).isJustTouched(mainCamera)) {
                clearOtherDifficultyButtons(i);
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage(difficultyValues[i].getImageFileName() + "_s.png")));
                options.setAi2Difficulty(difficultyValues[i]);
                b.setX(fourButtonsXPos[i]);
                b.setY(680);
            }
        }
    }

    private void clearOtherDifficultyButtons(int index) {
        for (int i = 0; i < 4; i++) {
            if(i != index) {
                ButtonSprite b = aiDifficultyButtons[i];
                b.set(GameUtils.buildSprite(assetManager.getOptButtonImage(difficultyValues[i].getImageFileName() + "_u.png")));
                b.setX(fourButtonsXPos[i]);
                b.setY(680);
            }
        }
    }

    /**
     * Start sits at (580, 100) and main menu at (100, 100); the rows are then built top to bottom,
     * the difficulty row only for one player.
     */
    private void initButtons() {
        startButton = new ButtonSprite("START", "start_button",
                GameUtils.buildSprite(assetManager.getButtonImage("start.png")),
                580, 100);
        mainMenuButton = new ButtonSprite("MAIN_MENU", "main_menu_button",
                GameUtils.buildSprite(assetManager.getButtonImage("main_menu.png")),
                100, 100);

        sprites.add(startButton);
        sprites.add(mainMenuButton);

        initSpeedButtons();
        initDirectionButtons();
        if(nbPlayers < 2) {
            initDifficultyButtons();
        }
        initStartFirstButtons();
    }

    private void initSpeedButtons() {
        speedChoicesButtons = new ButtonSprite[4];
        for (int i = 0; i < 4; i++) {
            // Selected when this constant equals the current speed, which starts as FAST from
            // initDefaultOptions.
            speedChoicesButtons[i] = new ButtonSprite(
                    "SPEED_BTN_" + i, "speed_btn_" + i,
                    GameUtils.buildSprite(assetManager.getOptButtonImage(animationSpeedValues[i].getImageFileName() +
                            (animationSpeedValues[i].equals(options.getAnimationSpeed())?"_s.png":"_u.png"))),
                    fourButtonsXPos[i], 1280);
            sprites.add(speedChoicesButtons[i]);
        }
    }

    private void initDirectionButtons() {
        directionButtons = new ButtonSprite[2];
        // With the default counter-clockwise true, button 0 loads cwise_u.png and button 1
        // ccwise_s.png.
        boolean counterClockwise = options.isCounterClockWiseMovement();
        for (int i = 0; i < 2; i++) {
            directionButtons[i] = new ButtonSprite(
                    "DIR_BTN_" + i, "dir_btn_" + i,
                    GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"cwise":"ccwise") +
                            (((i == 0 && !counterClockwise) || (i == 1 && counterClockwise))?"_s.png":"_u.png"))),
                    twoButtonsXPos[i], 980);
            sprites.add(directionButtons[i]);
        }
    }

    private void initStartFirstButtons() {
        startFirstButtons = new ButtonSprite[2];
        // The default true makes yes selected and no unselected; the row's y follows the player
        // count like its label.
        boolean playerOneStarts = options.isPlayerOneStarting();
        for (int i = 0; i < 2; i++) {
            startFirstButtons[i] = new ButtonSprite(
                    "STARTF_BTN_" + i, "startf_btn_" + i,
                    GameUtils.buildSprite(assetManager.getOptButtonImage((i == 0?"yes":"no") +
                            (((i == 0 && playerOneStarts) || (i == 1 && !playerOneStarts))?"_s.png":"_u.png"))),
                    twoButtonsXPos[i], nbPlayers < 2 ? 380 : 680);
            sprites.add(startFirstButtons[i]);
        }
    }

    private void initDifficultyButtons() {
        aiDifficultyButtons = new ButtonSprite[4];
        for (int i = 0; i < 4; i++) {
            // The default difficulty RANDOM decides which of the four buttons starts as selected.
            aiDifficultyButtons[i] = new ButtonSprite(
                    "DIFF_BTN_" + i, "diff_btn_" + i,
                    GameUtils.buildSprite(assetManager.getOptButtonImage(difficultyValues[i].getImageFileName() +
                            (difficultyValues[i].equals(options.getAi2Difficulty())?"_s.png":"_u.png"))),
                    fourButtonsXPos[i], 680);
            sprites.add(aiDifficultyButtons[i]);
        }
    }

    /**
     * Labels are size 80 and centred; only y varies between rows.
     */
    private void createSelectionLabel(String label, int y) {
        TextLabel selectionText = LabelBuilder.buildTextLabel(label, 80, Color.BLACK);
        selectionText.centerHorizontally();
        selectionText.setY(y);
        texts.add(selectionText);
    }
}
