/*
 * Base for the game's screens. It builds a camera and a stretch viewport, takes the game's sprite
 * batch, and keeps two lists, sprites and texts, that subclasses fill and that render draws each
 * frame. render draws first and then calls the overridable update, so a change made on one frame's
 * input shows on the next. Subclasses that override update call super to keep the back-key exit.
 */
package mg.luco.aias.katro.views.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import mg.luco.aias.katro.KatroGame;
import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.views.helpers.CustomAssetManager;
import mg.luco.aias.katro.views.helpers.OpenGLHelper;
import mg.luco.aias.katro.views.helpers.RenderHelper;

public abstract class AbstractScreen implements Screen {

    protected final KatroGame gameMain;
    /**
     * Shared singleton, so the images loaded through it are not tied to any one screen.
     */
    protected CustomAssetManager assetManager;
    protected final OrthographicCamera mainCamera;
    protected final Viewport gameViewPort;
    protected final SpriteBatch spriteBatch;

    protected List<Sprite> sprites;
    protected List<Label> texts;

    public AbstractScreen(KatroGame gameMain) {
        this.gameMain = gameMain;
        this.assetManager = CustomAssetManager.getInstance();

        this.mainCamera = new OrthographicCamera(
                GameInfo.VIEWPORT_WIDTH, GameInfo.VIEWPORT_HEIGHT);
        this.mainCamera.position.set(
                540.0F, 960.0F, 0.0F);

        // A StretchViewport scales the fixed world size to the window without keeping the aspect
        // ratio.
        this.gameViewPort = new StretchViewport(
                GameInfo.VIEWPORT_WIDTH, GameInfo.VIEWPORT_HEIGHT, mainCamera);

        // The batch comes from the game and is shared with every other screen.
        this.spriteBatch = gameMain.getSpriteBatch();
        sprites = new ArrayList<>();
        texts = new ArrayList<>();
    }

    protected void update() {

        listenToBackKeyPress();

    }

    private void listenToBackKeyPress() {
        // Polled each frame from update; the back key exits the application and then asks the
        // game's closer to close it.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            Gdx.app.exit();
            gameMain.getAppCloser().closeApp();
        }
    }

    @Override
    public void render(float delta) {
        OpenGLHelper.clearScreen();

        spriteBatch.begin();
        RenderHelper.drawSprites(spriteBatch, sprites);
        // Texts are drawn after sprites, so labels appear on top of images.
        RenderHelper.drawTexts(spriteBatch, texts);
        spriteBatch.end();

        // Set after end, so this projection applies to the next frame's drawing.
        spriteBatch.setProjectionMatrix(mainCamera.combined);
        mainCamera.update();

        update();

        Runtime.getRuntime().gc();
    }

    @Override
    public void dispose() {
        // Only empties the two lists; nothing is released through the asset manager.
        sprites.clear();
        texts.clear();
    }

    protected void initSprites() {

    }

    protected void initTexts() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }
}
