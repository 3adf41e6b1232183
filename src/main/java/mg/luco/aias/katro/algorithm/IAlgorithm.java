package mg.luco.aias.katro.algorithm;

/**
 * Interface declaring common functions used by any type of AI.
 */
public interface IAlgorithm {
    /**
     * Find the key of the board which corresponds to the
     * cell where the next sowing should be done.
     *
     * @param plateauState must be the legible state of the board
     */
    String fetchKeyOfBestPlay(final int[][] plateauState);

    /**
     * Spread pebbles clockwise or counter clockwise.
     */
    void setCounterClockwise(boolean isCounterClockwise);
}
