package mg.luco.aias.katro.algorithm;

/**
 * This AI is very easy to beat.
 * It picks randomly one of the cells that can be played.
 *
 * @see IAlgorithm#fetchKeyOfBestPlay(int[][])
 */
public class RandomAI extends AbstractAI {

    /**
     * Update the variable possiblePlays and returns a random element from it.
     *
     * @param plateauState is the state of the board
     */
    @Override
    public String fetchKeyOfBestPlay(final int[][] plateauState) {
        updatePossiblePlays(plateauState);
        // nextInt throws when no cell in rows 2 and 3 holds pebbles. Call only when a move exists.
        final int choiceIndex = RAND.nextInt(possiblePlays.size());
        return possiblePlays.get(choiceIndex);
    }
}
