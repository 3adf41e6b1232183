package mg.luco.aias.katro.algorithm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.utils.GameUtils;

/**
 * Potential plays are updated in this class too, because
 * all AIs have an update method in common.
 */
public abstract class AbstractAI implements IAlgorithm {
    /**
     * One Random is shared by every AI instance, since it is static.
     */
    protected static final Random RAND = new Random();
    protected final List<String> possiblePlays;
    protected boolean isCounterClockwise;

    protected AbstractAI() {
        this.possiblePlays = new ArrayList<>();
    }

    @Override
    public void setCounterClockwise(final boolean isCounterClockwise) {
        this.isCounterClockwise = isCounterClockwise;
    }

    /**
     * Finds the potential plays and stores
     * them also in an internal and mutable list (possiblePlays).
     * The plays are row/col keys of the cells.
     *
     * @param plateauState is the actual state of the board
     */
    protected void updatePossiblePlays(final int[][] plateauState) {
        // Cleared first so that plays found for an earlier board do not remain.
        possiblePlays.clear();
        // Only rows 2 and 3 are scanned, because they are the AI's own field. Empty cells cannot
        // be sown. If every cell is empty, the list stays empty.
        for (int k = 2; k < GameInfo.GRID_ROW_SIZE; k++) {
            for (int l = 0; l < GameInfo.GRID_COL_SIZE; l++) {
                // Check if the cell is selectable
                if (plateauState[k][l] > 0) {
                    //Add this cell to the list of possible sowings!
                    possiblePlays.add(GameUtils.toRowColKey(k, l));
                }
            }
        }
    }
}
