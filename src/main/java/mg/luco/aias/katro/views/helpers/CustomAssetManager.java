package mg.luco.aias.katro.views.helpers;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import mg.luco.aias.katro.constants.GameInfo;

/**
 * Lazy singleton. The first getInstance call queues every asset and blocks until all are loaded.
 * getInstance has no locking, so call it from one thread only.
 */
public class CustomAssetManager {
	private static CustomAssetManager instance;
	
	private final AssetManager assetManager;
	
	private CustomAssetManager() {
		this.assetManager = new AssetManager();
		
		// Loading happens in the constructor, so the whole load cost falls on the first
		// getInstance call.
		loadAllAssets();
	}
	
	/**
	 * Returns the singleton instance of this class
	 * 
	 * @return CustomAssetManager
	 */
	public static CustomAssetManager getInstance() {
		if (CustomAssetManager.instance == null) {
			CustomAssetManager.instance = new CustomAssetManager();		
		}
		
		return CustomAssetManager.instance;
	}
	
	private void loadAllAssets() {
		String path;
		
		for (AllAssetsEnum assetsEnum : AllAssetsEnum.values()) {
			// An empty folder name leaves just the file name, as for the backgrounds.
			path = assetsEnum.getFolderName().concat(assetsEnum.getFileName());
			
			this.assetManager.load(path, assetsEnum.getType());
		}
		
		// One pebbles image and one hand image for each possible number of pebbles
		for (int n = 0; n <= GameInfo.MAX_NB_PEBBLES; n++) {
			// The bound is inclusive, so n runs 0 to 21 and loads 22 images per folder,
			// "pebbles/0.png" to "pebbles/21.png".
			this.assetManager.load(GameInfo.PEBBLES_FOLDER.concat(String.valueOf(n)).concat(".png"), 
                                   Texture.class);
			this.assetManager.load(GameInfo.HANDS_FOLDER.concat(String.valueOf(n)).concat(".png"), 
                                   Texture.class);
		}
		
		// Blocks until all the queued assets are loaded
		this.assetManager.finishLoading();
	}
	
	/**
	 * Returns the sound asset using the passed sound file name
	 * 
	 * @param filename
	 * @return Sound
	 */
	public Sound getSound(String filename) {
		// filename has no folder, e.g. "drop.wav". AssetManager.get throws if that path was never
		// loaded.
		return this.assetManager.get(GameInfo.SOUNDS_FOLDER.concat(filename));
	}
	
	/**
	 * Returns the background asset using the passed image file name
	 * 
	 * @param filename
	 * @return Texture
	 */
	public Texture getBGImage(String filename) {
		// No prefix is added, so pass the full path such as GameInfo.MENU_BG_PATH.
		return this.assetManager.get(filename);
	}
	
	/**
	 * Returns the button texture (image) asset using the passed image file name
	 * 
	 * @param filename
	 * @return Texture
	 */
	public Texture getButtonImage(String filename) {
		return this.assetManager.get(GameInfo.BUTTONS_FOLDER.concat(filename));
	}
	
	/**
	 * Returns the option button texture (image) asset using the passed image file name
	 * 
	 * @param filename
	 * @return Texture
	 */
	public Texture getOptButtonImage(String filename) {
		return this.assetManager.get(GameInfo.OPT_BUTTONS_FOLDER.concat(filename));
	}
	
	/**
	 * Returns the texture for the hand cell from it's image file name
	 * 
	 * @param filename
	 * @return Texture
	 */
	public Texture getHandCellImage(String filename) {
		return this.assetManager.get(GameInfo.HANDS_FOLDER.concat(filename));
	}
	
	/**
	 * Returns the texture for the board cell from it's image file name
	 * 
	 * @param filename
	 * @return Texture
	 */
	public Texture getBoardCellImage(String filename) {
		// Expects "n.png" with n between 0 and MAX_NB_PEBBLES; other names were never loaded.
		return this.assetManager.get(GameInfo.PEBBLES_FOLDER.concat(filename));
	}
}
