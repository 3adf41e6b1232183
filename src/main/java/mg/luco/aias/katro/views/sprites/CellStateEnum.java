/*
 * Maps a pebble count to the board-cell and hand images for that count, with one constant for each
 * count from 0 to 21. Each constant loads both sprites once, from the shared asset manager, when
 * the enum is first used, so those images must be available by then. The static lookups use each
 * constant's declaration position as its count.
 */
package mg.luco.aias.katro.views.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;

import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.utils.GameUtils;
import mg.luco.aias.katro.views.helpers.CustomAssetManager;

public enum CellStateEnum {

    ZERO("0.png"),
    ONE("1.png"),
    TWO("2.png"),
    THREE("3.png"),
    FOUR("4.png"),
    FIVE("5.png"),
    SIX("6.png"),
    SEVEN("7.png"),
    EIGHT("8.png"),
    NINE("9.png"),
    TEN("10.png"),
    ELEVEN("11.png"),
    TWELVE("12.png"),
    THIRTEEN("13.png"),
    FOURTEEN("14.png"),
    FIFTEEN("15.png"),
    SIXTEEN("16.png"),
    SEVENTEEN("17.png"),
    EIGHTEEN("18.png"),
    NINETEEN("19.png"),
    TWENTY("20.png"),
    TWENTY_ONE("21.png");

    /**
     * Field initializers run before the constructor body, so assetManager is already set when the
     * sprites are built.
     */
    private final CustomAssetManager assetManager = CustomAssetManager.getInstance();
    private final Sprite cellBoardSprite;
    private final Sprite handSprite;

	private CellStateEnum(String spriteUrl) {
		this.cellBoardSprite = GameUtils.buildSprite(assetManager.getBoardCellImage(spriteUrl));
        this.handSprite = GameUtils.buildSprite(assetManager.getHandCellImage(spriteUrl));
	}

	public Sprite getCellBoardSprite() {
		return this.cellBoardSprite;
	}

    public Sprite getHandSprite() {
        return handSprite;
    }
	
	public static CellStateEnum getFromNbPebbles(int nbPebbles) {
        if (nbPebbles > GameInfo.MAX_NB_PEBBLES) return TWENTY_ONE;
        
		// Declaration order is the lookup table: the ordinal equals the pebble count, so inserting
		// or reordering constants changes the mapping. A negative count throws
		// ArrayIndexOutOfBoundsException.
		return CellStateEnum.values()[nbPebbles];
	}

	public static Sprite getCellBoardSpriteFromNbPebbles(int nbPebbles) {
		if (nbPebbles > GameInfo.MAX_NB_PEBBLES) return TWENTY_ONE.cellBoardSprite;
        
        // This returns the constant's shared Sprite instance, so any change made to it shows in
        // every cell that uses the same count.
        return CellStateEnum.values()[nbPebbles].cellBoardSprite;
	}

    public static Sprite getHandSpriteFromNbPebbles(int nbPebbles) {
        if (nbPebbles > GameInfo.MAX_NB_PEBBLES) return TWENTY_ONE.handSprite;
        
        return CellStateEnum.values()[nbPebbles].handSprite;
    }
}
