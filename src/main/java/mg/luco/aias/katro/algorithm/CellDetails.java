package mg.luco.aias.katro.algorithm;

/**
 * Holds the simulated outcome of sowing from one cell. Collections.sort uses compareTo to put the
 * best cell first.
 */
class CellDetails implements Comparable<CellDetails> {
    String idKey;
    int row;
    int col;
    int nbStartingPoints;
    //Pebbles captured in the ennemy field
    int nbEnnemyPointsGathered;
    //Non-empty cells left in the ennemy front row
    int nbEnnemyFrontlinePoints;
    //Non-empty cells left in our front row
    int nbMyFrontlinePoints;
    //Number of simulated pickups/drops
    int nbOfIterations;
    //Max number of pebbles in a cell of our field after the sowing
    int maxNbPebblesInCell;

    public CellDetails(final String idKey, final int row, final int col, final int nbStartingPoints) {
        this.idKey = idKey;
        this.row = row;
        this.col = col;
        this.nbStartingPoints = nbStartingPoints;
        nbEnnemyPointsGathered = 0;
        nbEnnemyFrontlinePoints = 0;
        nbMyFrontlinePoints = 0;
        nbOfIterations = 0;
        maxNbPebblesInCell = 0;
    }


    /**
     * Orders the cells so that the best one comes first:
     * 1/ more ennemy pebbles captured
     * 2/ fewer non-empty cells in the ennemy front row
     * 3/ more non-empty cells in our front row
     * 4/ more starting pebbles
     * 5/ smaller max number of pebbles in a cell of our field
     * 6/ more iterations
     *
     * @param o cell
     * @return a negative value if this cell is better than o
     */
    @Override
    public int compareTo(CellDetails o) {
        // These counts stay small (pebbles on a 4x4 board, with iterations capped at 1000 by
        // HardAI), so the subtractions cannot overflow.
        if (this.nbEnnemyPointsGathered != o.nbEnnemyPointsGathered) {
            return o.nbEnnemyPointsGathered - this.nbEnnemyPointsGathered;
        }
        if (this.nbEnnemyFrontlinePoints != o.nbEnnemyFrontlinePoints) {
            return this.nbEnnemyFrontlinePoints - o.nbEnnemyFrontlinePoints;
        }
        if (this.nbMyFrontlinePoints != o.nbMyFrontlinePoints) {
            return o.nbMyFrontlinePoints - this.nbMyFrontlinePoints;
        }
        if (this.nbStartingPoints != o.nbStartingPoints) {
            return o.nbStartingPoints - this.nbStartingPoints;
        }
        if (this.maxNbPebblesInCell != o.maxNbPebblesInCell) {
            return this.maxNbPebblesInCell - o.maxNbPebblesInCell;
        }
        if (this.nbOfIterations != o.nbOfIterations) {
            return o.nbOfIterations - this.nbOfIterations;
        }
        // 0 means all six criteria match. HardAI treats such cells as equally good and picks one
        // of them at random.
        return 0;
    }
}
