/*
 * Catalogue of the fixed assets the game preloads; each constant pairs a folder prefix, a file
 * name and the libGDX asset class. CustomAssetManager walks values() once, joins folder and file
 * name into a path, queues it with that class and blocks until all are loaded. Later lookups
 * rebuild the same path from a folder constant plus the file name, so the folder given here and
 * the prefix a getter adds must agree. Numbered pebble and hand images are not listed here and are
 * queued separately.
 */
package mg.luco.aias.katro.views.helpers;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import mg.luco.aias.katro.constants.GameInfo;

public enum AllAssetsEnum {
	/**
	 * An empty folder leaves the bare file name as the path, e.g. "background.png", which matches
	 * getBGImage looking the name up without any prefix.
	 */
	MAIN_MENU_BG("", GameInfo.MENU_BG_PATH, Texture.class),
	GAMEPLAY_BG("", GameInfo.GAMEPLAY_BG_PATH, Texture.class),
	/**
	 * Loaded as a Sound; "sounds/" plus "drop.wav" gives "sounds/drop.wav", the same key getSound
	 * builds from the file name.
	 */
	DROP_SOUND(GameInfo.SOUNDS_FOLDER, "drop.wav", Sound.class),
	GATHER_SOUND(GameInfo.SOUNDS_FOLDER, "gather.wav", Sound.class),
	ARROW_UP(GameInfo.BUTTONS_FOLDER, "arrow_up.png", Texture.class),
	ARROW_DOWN(GameInfo.BUTTONS_FOLDER, "arrow_down.png", Texture.class),
	TRY_AGAIN(GameInfo.BUTTONS_FOLDER, "try_again.png", Texture.class),
	MAIN_MENU(GameInfo.BUTTONS_FOLDER, "main_menu.png", Texture.class),	
	ONE_PLAYER(GameInfo.BUTTONS_FOLDER, "one_player.png", Texture.class),
	TWO_PLAYERS(GameInfo.BUTTONS_FOLDER, "two_players.png", Texture.class),	
	RULES(GameInfo.BUTTONS_FOLDER, "rules.png", Texture.class),
	ABOUT(GameInfo.BUTTONS_FOLDER, "about.png", Texture.class),
	QUIT(GameInfo.BUTTONS_FOLDER, "quit.png", Texture.class),
	START(GameInfo.BUTTONS_FOLDER, "start.png", Texture.class),
	PREV(GameInfo.BUTTONS_FOLDER, "prev.png", Texture.class),
	NEXT(GameInfo.BUTTONS_FOLDER, "next.png", Texture.class),
	/**
	 * Each option has a pair of images, an _U file and an _S file, both under "buttons/options/",
	 * the prefix getOptButtonImage adds to the file name.
	 */
	SLOW_U(GameInfo.OPT_BUTTONS_FOLDER, "slow_u.png", Texture.class),
	SLOW_S(GameInfo.OPT_BUTTONS_FOLDER, "slow_s.png", Texture.class),
	NORMAL_U(GameInfo.OPT_BUTTONS_FOLDER, "normal_u.png", Texture.class),
	NORMAL_S(GameInfo.OPT_BUTTONS_FOLDER, "normal_s.png", Texture.class),
	FAST_U(GameInfo.OPT_BUTTONS_FOLDER, "fast_u.png", Texture.class),
	FAST_S(GameInfo.OPT_BUTTONS_FOLDER, "fast_s.png", Texture.class),
	VFAST_U(GameInfo.OPT_BUTTONS_FOLDER, "vfast_u.png", Texture.class),
	VFAST_S(GameInfo.OPT_BUTTONS_FOLDER, "vfast_s.png", Texture.class),
	EASY_U(GameInfo.OPT_BUTTONS_FOLDER, "easy_u.png", Texture.class),
	EASY_S(GameInfo.OPT_BUTTONS_FOLDER, "easy_s.png", Texture.class),
	RANDOM_U(GameInfo.OPT_BUTTONS_FOLDER, "rand_u.png", Texture.class),
	RANDOM_S(GameInfo.OPT_BUTTONS_FOLDER, "rand_s.png", Texture.class),
	MEDIUM_U(GameInfo.OPT_BUTTONS_FOLDER, "med_u.png", Texture.class),
	MEDIUM_S(GameInfo.OPT_BUTTONS_FOLDER, "med_s.png", Texture.class),
	HARD_U(GameInfo.OPT_BUTTONS_FOLDER, "hard_u.png", Texture.class),
	HARD_S(GameInfo.OPT_BUTTONS_FOLDER, "hard_s.png", Texture.class),
	C_WISE_U(GameInfo.OPT_BUTTONS_FOLDER, "cwise_u.png", Texture.class),
	C_WISE_S(GameInfo.OPT_BUTTONS_FOLDER, "cwise_s.png", Texture.class),
	CC_WISE_U(GameInfo.OPT_BUTTONS_FOLDER, "ccwise_u.png", Texture.class),
	CC_WISE_S(GameInfo.OPT_BUTTONS_FOLDER, "ccwise_s.png", Texture.class),
	YES_U(GameInfo.OPT_BUTTONS_FOLDER, "yes_u.png", Texture.class),
	YES_S(GameInfo.OPT_BUTTONS_FOLDER, "yes_s.png", Texture.class),
	NO_U(GameInfo.OPT_BUTTONS_FOLDER, "no_u.png", Texture.class),
	NO_S(GameInfo.OPT_BUTTONS_FOLDER, "no_s.png", Texture.class);

	private String folderName;
	private String fileName;
	/**
	 * Asset class handed to AssetManager.load, which picks the loader that reads the file and the
	 * type the later lookup returns.
	 */
	private Class<?> type;

	AllAssetsEnum(String folderName, String fileName, Class<?> type) {
		this.folderName = folderName;
		this.fileName = fileName;
		this.type = type;
	}

	public String getFolderName() {
		return folderName;
	}

	public String getFileName() {
		return fileName;
	}

	public Class<?> getType() {
		return type;
	}
}
