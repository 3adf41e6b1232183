/*
 * Shows a static information screen: a background, three title-and-body text blocks, and one
 * button that returns to the main menu. The constructor fills the inherited sprite and text lists
 * once, and the base class draws them every frame. Each frame's update polls the button and then
 * runs the base class's back-key check.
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

public class AboutScreen extends AbstractScreen {

    private ButtonSprite menuButton;

    /**
     * Built in a field initializer, which runs after the superclass constructor, so the inherited
     * assetManager is already set here.
     */
    private final Sprite menuBackground = GameUtils.buildSprite(assetManager.getBGImage(GameInfo.MENU_BG_PATH));

    public AboutScreen(KatroGame gameMain) {
        super(gameMain);

        // Sprites are drawn in list order, so adding the background before the button keeps it
        // underneath.
        initSprites();
        initTexts();
        initButtons();
    }

    @Override
    protected void initSprites() {
        sprites.add(menuBackground);
        super.initSprites();
    }

    @Override
    protected void initTexts() {
        createAndAddText("About", "Katro is a traditional game played by the Malagasy people\nof Madagascar. It is the malagasy version of Mancala game,\nwhere the goal is capture all the opponent's pebbles so\nhe/she cannot make moves anymore.", 1760, 1530);
        createAndAddText("Credit", "- Designed and developped by: Alex Sample\n- Quality assured by: Sam Example\n\nContact us at contact@studio.example", 1360, 1130);
        createAndAddText("Licence",
                "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF\n" +
                        "ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED\n" +
                        "TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A\n" +
                        "PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT\n" +
                        "SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR\n" +
                        "ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER IN AN\n" +
                        "ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM,\n" +
                        "OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE\n" +
                        "OR OTHER DEALINGS IN THE SOFTWARE.", 970, 440);
        super.initTexts();
    }

    /**
     * Adds a 60-size title centred horizontally and a 45-size body pinned at x 70. With the
     * camera's y axis pointing up, the first block's title at 1760 sits above its body at 1530 and
     * above the later blocks.
     */
    private void createAndAddText(String title, String text, int titleY, int textY) {

        TextLabel titleLabel = LabelBuilder.buildTextLabel(title, 60, Color.BLACK);
        titleLabel.centerHorizontally();
        titleLabel.setY(titleY);
        texts.add(titleLabel);

        TextLabel textLabel = LabelBuilder.buildTextLabel(text, 45, Color.BLACK);
        textLabel.setX(70);
        textLabel.setY(textY);
        texts.add(textLabel);
    }

    @Override
    protected void update() {
        listenToButtons();
        super.update();
    }

    private void initButtons() {
        menuButton = createXCenteredButton("MAIN_MENU_BTN", "main_menu_button", "main_menu.png", 100);
    }

    private ButtonSprite createXCenteredButton(String buttonID, String buttonName, String imageFileName, int y) {
        // x 340 is the same x used for the buttons on the gameplay screen.
        ButtonSprite buttonSprite = new ButtonSprite(buttonID, buttonName,
                GameUtils.buildSprite(assetManager.getButtonImage(imageFileName)), 340, y);

        // The button goes into the sprite list so the base render draws it, and the returned
        // reference is kept for touch polling.
        sprites.add(buttonSprite);
        return buttonSprite;
    }

    private void listenToButtons() {
        // Checked every frame from update; a touch plays the gather sound and switches the game
        // back to the menu state.
        if (menuButton.isJustTouched(mainCamera)) {
            gameMain.playGatherSound();
            gameMain.setGameState(GameStateEnum.MENU_SCREEN);
        }
    }
}
