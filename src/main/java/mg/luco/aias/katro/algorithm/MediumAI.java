package mg.luco.aias.katro.algorithm;

/**
 * This AI is not very strong but not that weak, so that
 * it can represent a medium 
 * level. It uses under the hood Easy or Hard AI during its moves study.
 *
 * @see IAlgorithm#fetchKeyOfBestPlay(int[][])
 */
public class MediumAI extends AbstractAI {
    private IAlgorithm[] hardAndEasyAiInstances;

    public MediumAI() {
        super();
        hardAndEasyAiInstances = new IAlgorithm[3];
        hardAndEasyAiInstances[0] = new EasyAI();
        hardAndEasyAiInstances[1] = new HardAI();
        // The same HardAI object fills slots 1 and 2, so two draws in three go to it.
        // setCounterClockwise reaches it twice, setting the same value.
        hardAndEasyAiInstances[2] = hardAndEasyAiInstances[1];
    }

    @Override
    public void setCounterClockwise(final boolean isCounterClockwise) {
        // The delegates do the actual sowing, so the direction must be passed on to each of them.
        super.setCounterClockwise(isCounterClockwise);
        for (IAlgorithm aiInstance : hardAndEasyAiInstances) {
            aiInstance.setCounterClockwise(isCounterClockwise);
        }
    }

    /**
     * Delegates the choice to the Easy AI (one time out of three)
     * or to the Hard AI (two times out of three).
     *
     * @param plateauState, legible state of the puzzle
     * @return the key of the cell chosen by the delegated AI
     */
    @Override
    public String fetchKeyOfBestPlay(final int[][] plateauState) {
        // Each call draws again, so consecutive moves may come from different delegates.
        return hardAndEasyAiInstances[RAND.nextInt(3)].fetchKeyOfBestPlay(plateauState);
    }
}
