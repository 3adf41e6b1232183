package mg.luco.aias.katro;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

/**
 * Stand-in for the device under libGDX's headless backend, which brings files, audio and the app but
 * no renderer, screen or touch: an OpenGL ES 2 renderer that draws nothing (it hands out non-zero
 * shader and program ids and reports every compile and link as done, enough for SpriteBatch,
 * textures and FreeType fonts), a 1080x1920 screen, so that a touch at screen (x, 1919 - y) is the
 * world point (x, y), and a touch input that the tests set.
 */
public final class HeadlessDevice {
    // Stub-only: nothing records the calls of every frame
    public static final Input INPUT = mock(Input.class, withSettings().stubOnly());
    public static final Graphics GRAPHICS = mock(Graphics.class, withSettings().stubOnly());

    static {
        new HeadlessApplication(new ApplicationAdapter() {
        });
        Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(invocation -> {
            switch (invocation.getMethod().getName()) {
                case "glCreateShader":
                case "glCreateProgram":
                    return 1;
                case "glGetShaderiv":
                case "glGetProgramiv":
                    int pname = invocation.getArgument(1);
                    ((IntBuffer) invocation.getArgument(2)).put(0,
                            pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                default:
                    return RETURNS_DEFAULTS.answer(invocation);
            }
        }));
        when(GRAPHICS.getWidth()).thenReturn(1080);
        when(GRAPHICS.getHeight()).thenReturn(1920);
        // A twentieth of a second a frame: at every speed a step of the hand stays within twice its
        // snapping offset, so the hand comes to rest on its target
        when(GRAPHICS.getDeltaTime()).thenReturn(0.05F);
        Gdx.graphics = GRAPHICS;
        Gdx.input = INPUT;
    }

    private HeadlessDevice() {
    }

    /** Sets up the device; later calls do nothing. */
    public static void start() {
    }

    /** Touches the world point (x, y) until {@link #release()}. */
    public static void touch(int x, int y) {
        when(INPUT.getX()).thenReturn(x);
        when(INPUT.getY()).thenReturn(1919 - y);
        when(INPUT.justTouched()).thenReturn(true);
    }

    public static void release() {
        when(INPUT.justTouched()).thenReturn(false);
    }
}
