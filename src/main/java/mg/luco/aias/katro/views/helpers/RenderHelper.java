package mg.luco.aias.katro.views.helpers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

public class RenderHelper {
	/**
	 * Draws the passed sprite
	 * 
	 * @param batch
	 * @param sprite
	 */
	public static void drawSprite(SpriteBatch batch, Sprite sprite) {
		// Null sprites are skipped. The sprite is drawn at its position and region size, so its
		// rotation, scale and tint are not applied.
		if (sprite != null) {
			batch.draw(sprite, sprite.getX(), sprite.getY());
		}
	}
	
	/**
	 * Draws the passed sprites
	 * 
	 * @param batch
	 * @param sprites
	 */
	public static void drawSprites(SpriteBatch batch, List<Sprite> sprites) {
		// The list itself must not be null; null entries are skipped.
		for (Sprite sprite : sprites) {
			drawSprite(batch, sprite);
		}
	}
	
	/**
	 * Draws the passed text labels
	 * 
	 * @param batch
	 * @param labels
	 */
	public static void drawTexts(SpriteBatch batch, List<Label> labels) {
		for (Label label : labels) {
			if (label != null) {
				// A parent alpha of 1 leaves the label's own alpha unchanged.
				label.draw(batch, 1);
			}
		}
	}
	
	/**
	 * Calculate the x or y coordinate for a centered object
	 * 
	 * @param total
	 * @param object
	 * @return int
	 */
	public static int calculateCoordForCentered(int total, int object) {
		// Total 1080 and object 300 give 390. An odd difference is truncated, so 1080 and 301 give
		// 389. A larger object gives a negative coordinate.
		return (total - object) / 2;
	}
}
