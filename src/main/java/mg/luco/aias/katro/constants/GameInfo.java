/*
 * Application-wide constants: the window size and flags, a 1080 by 1920 viewport, the asset folder
 * and file names that the asset enum and asset manager join into load paths, and the limits on
 * board size and pebble counts.
 */
package mg.luco.aias.katro.constants;

public class GameInfo {
    public final static int WINDOW_HEIGHT = 800;
    public final static int WINDOW_WIDTH = 480;
    public final static boolean WINDOW_RESIZABLE = false;
    public final static String WINDOW_TITLE = "Katro 1.0";
    public final static boolean WINDOW_FULLSCREEN = false;

    /**
     * Viewport
     */
    public final static int VIEWPORT_WIDTH = 1080;
    public final static int VIEWPORT_HEIGHT = 1920;

    /**
     * Assets
     */
    public final static String SOUNDS_FOLDER = "sounds/";
    public final static String MENU_BG_PATH = "background.png";
    public final static String GAMEPLAY_BG_PATH = "katro_board.png";
    public final static String BUTTONS_FOLDER = "buttons/";
    /**
     * Resolves to "buttons/options/", so option images sit in a subfolder of the button folder and
     * are looked up by that joined prefix.
     */
    public final static String OPT_BUTTONS_FOLDER = BUTTONS_FOLDER + "options/";
    public final static String FONTS_FOLDER = "fonts/";
    public final static String PEBBLES_FOLDER = "pebbles/";
    public final static String HANDS_FOLDER = "hand/";
    public final static String LOGO_PATH = "logo.png";

    /**
     * Game assets
     */
    public final static int MAX_NB_PEBBLES = 21; // Also the max nb of the pebbles PNG
    /**
     * With the column count this gives a 4 by 4 board of 16 cells.
     */
    public final static int GRID_ROW_SIZE = 4;
    public final static int GRID_COL_SIZE = 4;
}
