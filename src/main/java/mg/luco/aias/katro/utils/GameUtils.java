package mg.luco.aias.katro.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GameUtils {
	/**
	 * Construct and returns the row and column as a string
	 * 
	 * @param row
	 * @param col
	 * @return String
	 */
	public static String toRowColKey(int row, int col) {
		// Row 2, col 3 gives "2-3"; extractRowCol reverses it.
		StringBuilder sb = new StringBuilder();
		
		sb.append(row)
			.append("-")
			.append(col);
		
		return sb.toString();
	}
	
	/**
	 * Splits the row column string into an array of integers
	 * 
	 * @param rowColStr
	 * @return int[]
	 */
	public static int[] extractRowCol(String rowColStr) {
		// Expects a key made by toRowColKey from non-negative values. "-1-3" splits into an empty
		// first part and parseInt throws; a string without "-" throws on splitted[1].
		int[] rowCol = new int[2];
		String[] splitted = rowColStr.split("-");
		
		rowCol[0] = Integer.parseInt(splitted[0]);
		rowCol[1] = Integer.parseInt(splitted[1]);
		
		return rowCol;
	}
	
	/**
	 * Construct and returns the row and column of the cell button
	 * as a string using the following pattern : CELL_ROW_COL
	 * 
	 * @param row
	 * @param col
	 * @return String
	 */
	public static String toCellButtonID(int row, int col) {
		// Row 2, col 3 gives "CELL_2_3".
		StringBuilder sb = new StringBuilder();
		
		sb.append("CELL")
			.append("_")
			.append(row)
			.append("_")
			.append(col);
		
		return sb.toString();
	}
	
	/**
	 * Returns the name of the cell button
	 * 
	 * @param row
	 * @param col
	 * @return String
	 */
	public static String toCellButtonName(int row, int col) {
		StringBuilder sb = new StringBuilder();
		
		// Row 2, col 3 gives "Cell [2][3]".
		sb.append("Cell")
			.append(" ")
			.append("[")
			.append(row)
			.append("]")
			.append("[")
			.append(col)
			.append("]");
		
		return sb.toString();
	}
	
	/**
	 * Builds a new instance of a sprite from another sprite
	 * 
	 * @param fromSprite
	 * @return Sprite
	 */
	public static Sprite buildSprite(Sprite fromSprite) {
		// The copy refers to the same texture as fromSprite; the texture is not duplicated.
		return new Sprite(fromSprite);
	}
	
	/**
	 * Builds a new instance of a sprite using the passed file path
	 * 
	 * @param file
	 * @return Sprite
	 */
	public static Sprite buildSprite(String file) {
		// Creates a new Texture on every call, outside CustomAssetManager, so the caller owns it
		// and must dispose it.
		return new Sprite(new Texture(file));
	}
	
	/**
	 * Builds a new instance of a sprite using the passed texture loaded from a file
	 * 
	 * @param texture
	 * @return Sprite
	 */
	public static Sprite buildSprite(Texture texture) {
		return new Sprite(texture);
	}
}
