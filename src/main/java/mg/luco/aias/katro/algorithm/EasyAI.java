package mg.luco.aias.katro.algorithm;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import mg.luco.aias.katro.utils.GameUtils;

/**
 * This AI is boring and very easy to beat.
 * It finds the cell which contains the highest number of pebbles and perform
 * the sowing from that cell, without caring of the ennemy's next move.
 *
 * @see IAlgorithm#fetchKeyOfBestPlay(int[][])
 */
public class EasyAI extends AbstractAI {
    /**
     * Entries from earlier boards stay in the map, but only keys of the current possible plays are
     * read.
     */
    Map<String, Integer> cellKeyStartingPebbles;

    public EasyAI() {
        super();
        cellKeyStartingPebbles = new HashMap<>();
    }

    /**
     * It finds the cell which contains the highest number of pebbles and perform
     * the sowing from that cell, without caring of the ennemy's next move.
     *
     * @param board, legible state of the puzzle
     * @return the cell containing the greatest number of pebbles
     */
    @Override
    public String fetchKeyOfBestPlay(final int[][] board) {
        updatePossiblePlays(board);
        //Store the starting number of pebble of these cells
        for (final String playKey : possiblePlays) {
            final int[] coordValues = GameUtils.extractRowCol(playKey);
            cellKeyStartingPebbles.put(playKey, board[coordValues[0]][coordValues[1]]);
        }
        //Sort keys
        Collections.sort(possiblePlays, new Comparator<String>() {
            @Override
            public int compare(final String o1, final String o2) {
                //Check which cell has the highestNbPoints (higher nb is better!!)
                return cellKeyStartingPebbles.get(o2) - cellKeyStartingPebbles.get(o1);
            }
        });
        //Fetch the first cell
        return possiblePlays.get(0);
    }
}
