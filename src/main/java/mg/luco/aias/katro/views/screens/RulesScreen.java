/*
 * Shows the game rules over two pages, with a main-menu button and next and prev buttons that flip
 * between them. Both inherited lists are used as fixed slots, with null marking an empty one:
 * sprites holds background, menu, next and prev at 0 to 3, and texts holds title, page one and
 * page two at 0 to 2. Only one of next and prev, and only one page, sits in its slot at a time,
 * and the update handler swaps them. The slot indices assume initSprites and initTexts run on
 * empty lists before initButtons fills slots 1 to 3.
 */
package mg.luco.aias.katro.views.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import mg.luco.aias.katro.KatroGame;
import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.constants.GameStateEnum;
import mg.luco.aias.katro.utils.GameUtils;
import mg.luco.aias.katro.views.helpers.LabelBuilder;
import mg.luco.aias.katro.views.sprites.ButtonSprite;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class RulesScreen extends AbstractScreen {

    private final Sprite menuBackground = GameUtils.buildSprite(assetManager.getBGImage(GameInfo.MENU_BG_PATH));
    private ButtonSprite nextButton;
    private ButtonSprite prevButton;
    private ButtonSprite menuButton;
    private TextLabel page1Text;
    private TextLabel page2Text;

    public RulesScreen(KatroGame parent) {
        super(parent);
        initSprites();
        initTexts();
        initButtons();
    }

    @Override
    protected void initSprites() {
        // Reserves four slots so the buttons can later be placed by index with set; the background
        // goes in slot 0.
        for (int i = 0; i < 4; i++) {
            sprites.add(null);
        }
        sprites.set(0, menuBackground);
        super.initSprites();
    }

    @Override
    protected void initTexts() {
        // Three text slots: 0 title, 1 page one, 2 page two.
        for (int i = 0; i < 3; i++) {
            texts.add(null);
        }
        TextLabel rulesTitle = LabelBuilder.buildTextLabel("Rules", 60, Color.BLACK);
        rulesTitle.centerHorizontally();
        rulesTitle.setY(1780);
        texts.set(0, rulesTitle);

        page1Text = LabelBuilder.buildTextLabel("The winning state of Katro is when the opponent cannot make\n" +
                "moves anymore. To do so, the player will try to capture all\n" +
                "of his opponent's pebbles.\n\n\n" +
                "1) The board is a 4 x 4 grid, divided in two regions of 2 x 4,\n" +
                "one region per player.\n\n" +
                "2) Each cell (hole) of the gird is filled with 2 pebbles at the\n" +
                "beginning.\n\n" +
                "3) The players choose who starts the game and in which\n" +
                "direction: clockwise or counter-clockwise, each player\n" +
                "plays the opposite direction of his opponent.\n\n" +
                "4) The starting player chooses any cell (hole) of his side of\n" +
                "the board and picks up all the pebbles in it.\n\n" +
                "5) He then starts sowing the pebbles one by one in the\n" +
                "direction he chose. The player sows the pebbles only in\n" +
                "his region of the board.", 45, Color.BLACK);
        // Both pages start at x = 60; page one at y = 550, page two at y = 450.
        page1Text.setX(60);
        page1Text.setY(550);
        page2Text = LabelBuilder.buildTextLabel("6) While sowing:\n" +
                "    6.a) If the last pebble in his hand drops in an empty\n" +
                "    hole, his turn ends and his opponent plays next.\n" +
                "    6.b) If the last pebble in his hand drops in a non-empty\n" +
                "    hole, he picks up all the pebbles in that hole and\n" +
                "    continues sowing to the next holes one by one again\n" +
                "    in the same direction.\n\n" +
                "7) Capturing is done when:\n" +
                "    7.a) the last pebble in the hand of the player drops\n" +
                "    in a non-empty hole of the FRONT row of his region\n" +
                "    of the board,\n" +
                "    7.b) then he picks up the opponent's pebbles in the\n" +
                "    hole that is vertically aligned with the (non-empty)\n" +
                "    hole where his last pebble dropped.\n" +
                "    7.c) he can pick up only the pebbles that are in the\n" +
                "    FRONT row of the opponent whenever there are still\n" +
                "    non-empty holes in this front row, otherwise he can\n" +
                "    pick up the pebbles of the hole at the back row of his\n" +
                "    opponent, that is vertically aligned with his.\n\n" +
                "8) The game ends when either of the player cannot make any\n" +
                "further move, meaning there are no or only one pebble left\n" +
                "on his side of the board, thus his opponent wins and he loses.", 45, Color.BLACK);
        page2Text.setX(60);
        page2Text.setY(450);
        // Only page one is shown at first; page two stays built but out of the list until next is
        // touched.
        texts.set(1, page1Text);
        super.initTexts();
    }

    @Override
    protected void update() {
        listenToButtons();
        super.update();
    }

    private void initButtons() {
        // The helper uses the x passed here: next and prev share x = 475, with next 100 above
        // prev.
        menuButton = createXCenteredButton("MAIN_MENU_BTN", "main_menu_button", "main_menu.png", 340, 100);
        nextButton = createXCenteredButton("NEXT_BTN", "next_button", "next.png", 475, 350);
        prevButton = createXCenteredButton("PREV_BTN", "prev_button", "prev.png", 475, 250);

        sprites.set(1, menuButton);
        sprites.set(2, nextButton);
        // Slot 3 stays empty so prev starts hidden and only next is shown with page one.
        sprites.set(3, null);
    }

    /**
     * Unlike the menu screen's helper of the same name, this one does not add the button to the
     * sprite list; callers place it in a slot.
     */
    private ButtonSprite createXCenteredButton(String buttonID, String buttonName, String imageFileName, int xPos, int yPos) {
        return new ButtonSprite(buttonID, buttonName,
                GameUtils.buildSprite(assetManager.getButtonImage(imageFileName)),
                xPos, yPos);
    }

    private void listenToButtons() {
        // The menu button stays in slot 1 on both pages, so it is checked without a slot test.
        if(menuButton.isJustTouched(mainCamera)) {
            gameMain.playGatherSound();
            gameMain.setGameState(GameStateEnum.MENU_SCREEN);
        }
        // Next hides itself and page one, and shows prev and page two. A button answers only while
        // it is shown, and each handler writes every slot it changes.
        if(sprites.get(2) == nextButton && nextButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            sprites.set(2, null);
            sprites.set(3, prevButton);
            texts.set(1, null);
            texts.set(2, page2Text);
        }
        // Example: on page two slot 3 holds prev, so a touch puts next back in slot 2 and page one
        // back in text slot 1, clearing sprite slot 3 and text slot 2.
        if(sprites.get(3) == prevButton && prevButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            sprites.set(3, null);
            sprites.set(2, nextButton);
            texts.set(2, null);
            texts.set(1, page1Text);
        }
    }
}
