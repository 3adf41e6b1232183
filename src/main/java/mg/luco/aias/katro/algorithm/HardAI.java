package mg.luco.aias.katro.algorithm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.utils.GameUtils;

/**
 * Simulates a full sowing from every playable cell on a copy of the board. It ranks the results
 * with the CellDetails ordering and returns one of the equally best cells at random.
 */
public class HardAI extends AbstractAI {
    private final List<CellDetails> cellDetails;
    /**
     * Scratch copy of the board, so simulations never modify the caller's array.
     */
    private int[][] tempBoardState;

    /*These variables are initialised before any simulated sowing*/
    private int cellRow, cellCol;
    private boolean pickup;
    private int pebblesInHand;
    private boolean continueAlgo;

    public HardAI() {
        super();
        cellDetails = new ArrayList<>();
        tempBoardState = new int[GameInfo.GRID_ROW_SIZE][GameInfo.GRID_COL_SIZE];
    }

    @Override
    public String fetchKeyOfBestPlay(final int[][] board) {
        int nbCellsWithSameHeuristics;
        //Check and update all potential cells (which are in our field)
        updatePossiblePlays(board);
        //Simulate the sowing from each potential cell to compute its heuristics
        for (CellDetails cellToSow : cellDetails) {
            // Each candidate starts from a fresh copy; otherwise the previous simulation's moves
            // would leak into this one.
            copyBoardState(board);
            cellRow = cellToSow.row;
            cellCol = cellToSow.col;
            // Starting with a pickup makes the first step empty the chosen cell.
            pickup = true;
            pebblesInHand = 0;
            continueAlgo = true;
            while (continueAlgo) {
                runAlgorithm(cellToSow);
            }
        }
        //Sort the cells to get the best possible heuristics
        Collections.sort(cellDetails);
        // Check how many cells have the same heuristics
        nbCellsWithSameHeuristics = 1;
        // After sorting, the cells tied with the best one sit together at the front, so counting
        // stops at the first difference.
        for (int k = 1; k < cellDetails.size(); k++) {
            if (cellsHaveSameHeuristics(cellDetails.get(0), cellDetails.get(k))) {
                nbCellsWithSameHeuristics++;
            } else {
                break;
            }
        }
        //Then, we get randomly one of these cells
        final int choiceIndex = RAND.nextInt(nbCellsWithSameHeuristics);
        return cellDetails.get(choiceIndex).idKey;
    }


    /**
     * Returns the max number of pebbles in cell for our field.
     *
     * @return the max number of pebbles in cell for the our field.
     */
    private int calcMaxNbPebblesInCell(final int myFieldNbRow) {
        int maxNbPebbles = 0;
        // Scans rows myFieldNbRow and myFieldNbRow + 1; it is called with 2, so it covers rows 2
        // and 3.
        for (int k = myFieldNbRow; k <= myFieldNbRow + 1; k++) {
            for (int l = 0; l < GameInfo.GRID_COL_SIZE; l++) {
                maxNbPebbles = Math.max(maxNbPebbles, tempBoardState[k][l]);
            }
        }
        return maxNbPebbles;
    }

    /**
     * This main iterating algo shall be used in a while loop!
     * One run shall process either a pickup or drop
     *
     * @param cellDetail which holds the cell to process
     */
    private void runAlgorithm(final CellDetails cellDetail) {
        //Condition for premature exit out of the loop
        cellDetail.nbOfIterations++;
        // Caps a relay sowing at 1000 steps. A capped cell keeps 0 for its front-row and
        // max-pebble fields.
        if (cellDetail.nbOfIterations >= 1000) {
            continueAlgo = false;
            return;
        }
        if (pickup) {
            //Pick up the pebbles in this cell
            pickup = false;
            // A pickup empties the cell and only moves the hand on. The first drop happens on the
            // next run.
            pebblesInHand = tempBoardState[cellRow][cellCol];
            tempBoardState[cellRow][cellCol] = 0;
            //Update the coordinate of the cell where a pebble should go
            final int[] nextCoord = fetchNextCellToUpdate(cellRow, cellCol);
            cellRow = nextCoord[0];
            cellCol = nextCoord[1];
        } else {
            //Drop a pebble in cell
            pebblesInHand--;
            tempBoardState[cellRow][cellCol]++;
            final int newNbPoint = tempBoardState[cellRow][cellCol];
            //Check if we need to pick up the pebbles inside it!
            if ((pebblesInHand == 0) && (newNbPoint > 1)) {
                //*** CAPTURE THE PEBBLES IN THE ENNEMY FIELD!!! ***
                checkForEnnemyCell(cellDetail, cellRow, cellCol);
                pickup = true;
                return;
            }
            // The last pebble fell into an empty cell, which ends the sowing and fixes the
            // heuristics.
            if (pebblesInHand <= 0) {
                //End of the sowing, it is the time to compute all the heuristics!!
                //Non-empty cells in the ennemy front row
                cellDetail.nbEnnemyFrontlinePoints = calcFrontlinePoints(1);
                //Non-empty cells in our front row
                cellDetail.nbMyFrontlinePoints = calcFrontlinePoints(2);
                //To compute the max of pebbles in any cell of my field
                cellDetail.maxNbPebblesInCell = calcMaxNbPebblesInCell(2);
                //Signal that we finish the algorithm
                continueAlgo = false;
            } else {
                //Drop one pebble in the next cell
                //Change the coordinate of cellToUpdate
                final int[] nextCoord = fetchNextCellToUpdate(this.cellRow, this.cellCol);
                this.cellRow = nextCoord[0];
                this.cellCol = nextCoord[1];
                pickup = false;
            }
        }
    }

    /**
     * Counts the number of frontline points of the row chosen.
     *
     * @return the number of non-empty cells in this row.
     */
    private int calcFrontlinePoints(final int rowNb) {
        int nbHoles = 0;
        for (int k = 0; k < GameInfo.GRID_COL_SIZE; k++) {
            if (tempBoardState[rowNb][k] > 0) {
                nbHoles++;
            }
        }
        return nbHoles;
    }

    /**
     * Returns true if these cells have the :
     * 1/ Same number of ennemy pebbles gathered
     * 2/ same number of starting pebbles
     * 3/ same number of frontline points
     * 4/ same number of iterations
     * 5/ same number of max pebbles in a cell
     * 6/ same number of ennemy frontline points
     *
     * @param cell1 has a nbEnnemyPointsGathered
     * @param cell2 has a nbEnnemyPointsGathered
     * @return true if the cells have the same heuristics.
     */
    private boolean cellsHaveSameHeuristics(final CellDetails cell1, final CellDetails cell2) {
        // Compares the same six fields as compareTo, so this is true exactly when compareTo
        // returns 0.
        return (cell1.nbEnnemyPointsGathered == cell2.nbEnnemyPointsGathered) && (cell1.nbStartingPoints == cell2.nbStartingPoints)
                && (cell1.nbMyFrontlinePoints == cell2.nbMyFrontlinePoints) && (cell1.nbOfIterations == cell2.nbOfIterations)
                && (cell1.maxNbPebblesInCell == cell2.maxNbPebblesInCell) && (cell1.nbEnnemyFrontlinePoints == cell2.nbEnnemyFrontlinePoints);
    }

    /**
     * Captures the pebbles of the opposite side in front of the current cell.
     * If the opposite front row is empty, the pebbles are taken from the back row.
     *
     * @param cellDetail which we will used to account the number of pebbles we took
     * @param row        of the current cell
     * @param col        of the current cell
     */
    private void checkForEnnemyCell(CellDetails cellDetail, final int row, final int col) {
        // Only rows 1 and 2 face an opposing row. Landing in back row 0 or 3 captures nothing.
        if (row == 1) {
            if (isEmptyRow(2)) {
                //Take from the back row
                updateEnnemyCell(cellDetail, 3, row, col);
            } else {
                //Take from the front row
                updateEnnemyCell(cellDetail, 2, row, col);
            }
        } else if (row == 2) {
            if (isEmptyRow(1)) {
                //Take from the ennemy back row
                updateEnnemyCell(cellDetail, 0, row, col);
            } else {
                //Take from the ennemy front row
                updateEnnemyCell(cellDetail, 1, row, col);
            }
        }
    }

    /**
     * Moves the pebbles of the cell num in row sideTaken
     * to the cell num in row side.
     * In the parameter cellDetail, the nbEnnemyPointsGathered gets also incremented
     *
     * @param cellDetail which we will used to account the number of pebbles we took
     * @param sideTaken  corresponds to the ennemy side we took pebbles in
     * @param side       correspond to the side where we sowed (our side...).
     * @param num        point to the cell whose number of points needs to be moved.
     */
    private void updateEnnemyCell(final CellDetails cellDetail, final int sideTaken, final int side, final int num) {
        if (tempBoardState[sideTaken][num] > 0) {
            // Captured pebbles are added to our cell rather than removed from play.
            tempBoardState[side][num] += tempBoardState[sideTaken][num];
            cellDetail.nbEnnemyPointsGathered += tempBoardState[sideTaken][num];
            tempBoardState[sideTaken][num] = 0;
        }
    }

    /**
     * Returns true if the row `side` is empty.
     *
     * @param side, the number of row to check
     * @return true if this row is empty.
     */
    private boolean isEmptyRow(final int side) {
        for (int k = 0; k < GameInfo.GRID_COL_SIZE; k++) {
            if (tempBoardState[side][k] > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates row, col, given the process of sowing of the game.
     *
     * @param row row of the current cell
     * @param col col of the current cell
     * @return the next row, col; progressing thanks to the sowing rules.
     */
    private int[] fetchNextCellToUpdate(final int row, final int col) {
        int nextRow = row;
        int nextCol = col;
        // The path loops round rows 2 and 3. Counter-clockwise runs along row 2 left to right,
        // goes down at col 3, runs along row 3 right to left, and goes up at col 0. For example,
        // (2,3)->(3,3) and (3,0)->(2,0). Clockwise is the mirror image.
        if (isCounterClockwise) {
            //The counter clockwise sowing : in row 2 we go from left to right
            if ((row == 2) && (col < 3)) {
                nextCol = col + 1;
            } else if (row == 2) {
                //Last col reached : we change row without changing col
                nextRow = row + 1;
            } else if ((row == 3) && (col > 0)) {
                nextCol = col - 1;
            } else {
                // Reached at row 3, col 0, which wraps back up to row 2.
                nextRow = row - 1;
            }
        } else {
            //The clockwise sowing : in row 2 we go from right to left
            if ((row == 2) && (col > 0)) {
                nextCol = col - 1;
            } else if (row == 2) {
                nextRow = row + 1;
            } else if ((row == 3) && (col < 3)) {
                nextCol = col + 1;
            } else {
                nextRow = row - 1;
            }
        }
        return new int[]{nextRow, nextCol};
    }

    /**
     * Copy the current state of the board in the local
     * tempBoardState.
     *
     * @param plateauState is the actual state of the board
     */
    private void copyBoardState(final int[][] plateauState) {
        for (int k = 0; k < GameInfo.GRID_ROW_SIZE; k++) {
            // Fresh row arrays each time, so tempBoardState never shares rows with the caller.
            // Assumes a 4x4 board.
            tempBoardState[k] = Arrays.copyOf(plateauState[k], GameInfo.GRID_COL_SIZE);
        }
    }

    @Override
    protected void updatePossiblePlays(final int[][] plateauState) {
        // The candidate list is rebuilt from the current plays, with all counters reset to zero.
        super.updatePossiblePlays(plateauState);
        cellDetails.clear();
        for (int k = 0; k < possiblePlays.size(); k++) {
            String playKey = possiblePlays.get(k);
            final int[] coordValues = GameUtils.extractRowCol(playKey);
            cellDetails.add(new CellDetails(playKey, coordValues[0], coordValues[1], plateauState[coordValues[0]][coordValues[1]]));
        }
    }

}
