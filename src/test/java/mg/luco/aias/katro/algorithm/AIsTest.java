/*
 * Pins each AI's choice of cell on small boards; keys are "row-column" strings and rows 2 and 3
 * are the AI's own. Easy picks the fullest own cell and Random any non-empty one. Hard simulates
 * each sowing in the set direction without touching the board, and Medium answers as either Easy
 * or Hard. It also checks the order CellDetails sorts into.
 */
package mg.luco.aias.katro.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AIsTest {
    /**
     * Clockwise, sowing (2,1) drops its pebble on (2,0), which captures the 5 facing it; counter-clockwise
     * nothing captures and (2,0) gives the longer sowing.
     */
    private static final int[][] CAPTURE_BOARD = {{0, 0, 0, 0}, {5, 0, 0, 1}, {1, 1, 0, 0}, {0, 0, 0, 0}};

    @Test
    public void easyTakesTheFullestCellOfItsOwnRows() {
        // The nines in rows 0 and 1 are ignored; among rows 2 and 3 the 5 at (3,1) is the largest.
        int[][] board = {{9, 9, 9, 9}, {9, 9, 9, 9}, {1, 0, 4, 2}, {3, 5, 0, 1}};
        assertEquals("3-1", new EasyAI().fetchKeyOfBestPlay(board));
    }

    @Test
    public void randomTakesOnlyNonEmptyCellsOfItsOwnRows() {
        // Only (2,1) and (3,3) hold pebbles among rows 2 and 3, so any other key fails.
        int[][] board = {{2, 2, 2, 2}, {2, 2, 2, 2}, {0, 3, 0, 0}, {0, 0, 0, 1}};
        RandomAI ai = new RandomAI();
        // Fifty draws, so an out-of-range pick is very likely to show up.
        for (int call = 0; call < 50; call++) {
            assertTrue(Set.of("2-1", "3-3").contains(ai.fetchKeyOfBestPlay(board)));
        }
    }

    @Test
    public void hardSimulatesEachSowingInItsDirectionOnACopy() {
        // The AI works on a copy so the last assertion can prove it left its argument unchanged.
        int[][] board = copy(CAPTURE_BOARD);
        HardAI ai = new HardAI();

        ai.setCounterClockwise(false);
        assertEquals("2-1", ai.fetchKeyOfBestPlay(board));
        ai.setCounterClockwise(true);
        assertEquals("2-0", ai.fetchKeyOfBestPlay(board));
        // Both simulations ran on their own boards: the one passed in still equals CAPTURE_BOARD.
        assertArrayEquals(CAPTURE_BOARD, board);
    }

    @Test
    public void mediumAnswersAsEasyOrHardInItsDirection() {
        MediumAI ai = new MediumAI();
        Set<String> answers = new HashSet<>();

        ai.setCounterClockwise(false);
        // In sixty calls both answers must appear and nothing else: (2,0) and Hard's clockwise
        // capture (2,1).
        for (int call = 0; call < 60; call++) {
            answers.add(ai.fetchKeyOfBestPlay(CAPTURE_BOARD));
        }
        assertEquals(Set.of("2-0", "2-1"), answers);

        ai.setCounterClockwise(true);
        // Counter-clockwise, Hard also picks (2,0), so every call must give it.
        for (int call = 0; call < 20; call++) {
            assertEquals("2-0", ai.fetchKeyOfBestPlay(CAPTURE_BOARD));
        }
    }

    @Test
    public void cellDetailsRankCapturesThenTheFrontRowsThenTheStart() {
        // Expected order, best first: more captured enemy pebbles, then fewer enemy front-row
        // pebbles, then more own front-row pebbles, then a larger fourth constructor argument.
        // Each earlier cell wins on a criterion ranked above anything the next one leads on. The
        // last two differ in both the largest cell count and the iteration count, and lowerMax
        // must still come first.
        CellDetails capturesMore = new CellDetails("capturesMore", 2, 0, 1);
        capturesMore.nbEnnemyPointsGathered = 1;
        capturesMore.nbEnnemyFrontlinePoints = 4;
        CellDetails fewerEnemyFront = new CellDetails("fewerEnemyFront", 2, 1, 1);
        fewerEnemyFront.nbEnnemyFrontlinePoints = 3;
        CellDetails moreOwnFront = new CellDetails("moreOwnFront", 2, 2, 1);
        moreOwnFront.nbEnnemyFrontlinePoints = 4;
        moreOwnFront.nbMyFrontlinePoints = 1;
        CellDetails moreStarting = new CellDetails("moreStarting", 2, 3, 2);
        moreStarting.nbEnnemyFrontlinePoints = 4;
        CellDetails lowerMax = new CellDetails("lowerMax", 3, 0, 1);
        lowerMax.nbEnnemyFrontlinePoints = 4;
        lowerMax.maxNbPebblesInCell = 1;
        lowerMax.nbOfIterations = 1;
        CellDetails moreIterations = new CellDetails("moreIterations", 3, 1, 1);
        moreIterations.nbEnnemyFrontlinePoints = 4;
        moreIterations.maxNbPebblesInCell = 2;
        moreIterations.nbOfIterations = 9;

        // Listed in exactly the reverse of the expected order, so a sort that kept input order
        // would fail.
        List<CellDetails> cells = new ArrayList<>(Arrays.asList(
                moreIterations, lowerMax, moreStarting, moreOwnFront, fewerEnemyFront, capturesMore));
        Collections.sort(cells);

        List<String> order = new ArrayList<>();
        cells.forEach(cell -> order.add(cell.idKey));
        assertEquals(List.of("capturesMore", "fewerEnemyFront", "moreOwnFront", "moreStarting", "lowerMax",
                "moreIterations"), order);
    }

    /**
     * Deep copy of a 4x4 board: cloning only the outer array would share the rows.
     */
    private static int[][] copy(int[][] board) {
        int[][] copy = new int[4][];
        for (int row = 0; row < 4; row++) {
            copy[row] = board[row].clone();
        }
        return copy;
    }
}
