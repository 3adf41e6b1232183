/*
 * Links a board cell's grid position to a pebble-count state and to a ButtonSprite drawn at a
 * fixed screen slot. The state chooses the board image. setCellState builds a new button with the
 * same ID and name, so any reference taken earlier from getCellButton keeps the old image.
 * setButtonSprite instead reskins the current button in place and keeps its position.
 */
package mg.luco.aias.katro.views.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;

import mg.luco.aias.katro.utils.GameUtils;

public class CellSprite {

    private static final int CELL_WIDHT = 245;
    private static final int BOTTOM_MARGIN = 480;
    private static final int LEFT_MARGIN = 80;
    private static final int ADDITIONAL_BOTTOM_MARGIN = 30;

    private final int spriteIndex;
    private final int rowNumber;
    private final int colNumber;
    private final String cellId;
    private CellStateEnum cellState;
    private ButtonSprite cellButton;

    public CellSprite(int spriteIndex, int rowNumber, int colNumber, int nbPebbles) {
        this.spriteIndex = spriteIndex;
        this.rowNumber = rowNumber;
        this.colNumber = colNumber;
        this.cellId = GameUtils.toRowColKey(rowNumber, colNumber);
        // cellState must be set before buildCellButton runs, because the button's image is read
        // from it.
        this.cellState = CellStateEnum.getFromNbPebbles(nbPebbles);
        this.cellButton = buildCellButton(GameUtils.toCellButtonID(rowNumber, colNumber), GameUtils.toCellButtonName(rowNumber, colNumber));
    }

    public int getSpriteIndex() {
        return spriteIndex;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public int getColNumber() {
        return colNumber;
    }

    public String getCellId() {
        return cellId;
    }

    public CellStateEnum getCellState() {
        return cellState;
    }

    public void setCellState(CellStateEnum cellState) {
        this.cellState = cellState;
        // This replaces the button object, so a sprite applied earlier through setButtonSprite is
        // discarded.
        updateCellButton();
    }
    
    public ButtonSprite getCellButton() {
        return cellButton;
    }

    public void setButtonSprite(Sprite buttonSprite) {
        // set() copies the source sprite's position too, so the cell's own slot is put back.
        float x = this.cellButton.getX();
        float y = this.cellButton.getY();
        this.cellButton.set(buttonSprite);
        this.cellButton.setPosition(x, y);
    }

    private void updateCellButton() {
        this.cellButton = buildCellButton(this.cellButton.getButtonID(), this.cellButton.getButtonName());
    }

    private ButtonSprite buildCellButton(String buttonId, String cellButtonName) {
        Sprite buttonSprite = this.cellState.getCellBoardSprite();
        // For example, row 2 and column 3 give x = 80 + 3 * 245 = 815 and y = 480 + 2 * 245 + 30 =
        // 1000; rows 0 and 1 get no extra 30.
        int x = (LEFT_MARGIN + this.colNumber * CELL_WIDHT);
        int y = (BOTTOM_MARGIN + this.rowNumber * CELL_WIDHT);
        if (this.rowNumber > 1)
            y = y + ADDITIONAL_BOTTOM_MARGIN;
        
        return new ButtonSprite(buttonId, cellButtonName, buttonSprite, x, y);
    }
}
