/*
 * Runs one Katro match on a four-row board, where rows 0 and 1 are player one's and rows 2 and 3
 * are player two's. An int matrix holds the pebble counts, and a map of cell sprites keyed by row
 * and column shows them. Each frame, update drives a state machine: a touched cell, or the AI's
 * pick for player two, starts a play. A hand sprite then moves cell to cell, picking up a whole
 * cell, dropping one pebble per cell, relaying and capturing. The turn passes when a sowing ends
 * in an empty cell, and the winner check runs after each step.
 */
package mg.luco.aias.katro.views.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Map;

import mg.luco.aias.katro.KatroGame;
import mg.luco.aias.katro.algorithm.IAlgorithm;
import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.constants.GameStateEnum;
import mg.luco.aias.katro.utils.GameUtils;
import mg.luco.aias.katro.views.anmations.AnimationSpeedEnum;
import mg.luco.aias.katro.views.helpers.LabelBuilder;
import mg.luco.aias.katro.views.pojos.DifficultyEnum;
import mg.luco.aias.katro.views.sprites.ButtonSprite;
import mg.luco.aias.katro.views.sprites.CellSprite;
import mg.luco.aias.katro.views.sprites.CellStateEnum;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class GameplayScreen extends AbstractScreen {

    public GameplayScreen(KatroGame gameMain) {
        super(gameMain);
        // Index 0 is the arrow shown on player one's turn and index 1 the arrow on player two's.
        // initProperties reads this array, so these loads must come first.
        arrowSprites[0] = GameUtils.buildSprite(assetManager.getButtonImage("arrow_up.png")); //up arrow
        arrowSprites[1] = GameUtils.buildSprite(assetManager.getButtonImage("arrow_down.png")); //down arrow

        // Order matters: initProperties sets the hand, buttons, player count and difficulties that
        // initSprites and initTexts use, and initGameBoard creates the cell sprites that
        // initSprites places.
        initProperties();
        initGameBoard();
        initSprites();
        initTexts();
    }

    private void initProperties() {
        pebblesInHand = 0;

        isPlayerOneTurn = gameMain.getOptions().isPlayerOneStarting();
        animationComplete = true;
        gameStarted = false;
        playerOneWins = false;
        playerTwoWins = false;

        nbOfPlayers = gameMain.getOptions().getNbPlayers();
        hand = GameUtils.buildSprite(CellStateEnum.ZERO.getHandSprite());
        turnSprite = new Sprite(arrowSprites[isPlayerOneTurn ? 0 : 1]);

        tryAgainButton = new ButtonSprite("TRY_AGAIN", "try_again_button",
                GameUtils.buildSprite(assetManager.getButtonImage("try_again.png")), 340, 75);
        mainMenuButton = new ButtonSprite("MAIN_MENU", "main_menu_button",
                GameUtils.buildSprite(assetManager.getButtonImage("main_menu.png")), 340, 1740);

        counterClocwise = gameMain.getOptions().isCounterClockWiseMovement();

        animSpeed = gameMain.getOptions().getAnimationSpeed();

        ai2difficulty = gameMain.getOptions().getAi2Difficulty();
        // The options hold one AI level, which also names player one when no human plays.
        ai1difficulty = ai2difficulty;
        ai2Opponent = ai2difficulty.getAiOpponent();
        // The flag equals the value counterClocwise will hold on player two's turns, because that
        // flag flips at every turn change. If player one starts with false, player two plays with
        // true, and the expression gives true. If player two starts, it plays with the initial
        // false, and the expression gives false.
        ai2Opponent.setCounterClockwise(isPlayerOneTurn && !counterClocwise || !isPlayerOneTurn && counterClocwise);
    }

    private void initGameBoard() {

        int nbPebblesInitial = gameMain.getOptions().getInitialNbPebbles();

        // inc numbers the cells 1, 2, 3 and so on in row-major order for each CellSprite; the
        // matrix and the map start with the same count in every cell.
        int inc = 1;
        for (int rowNumber = 0; rowNumber < GameInfo.GRID_ROW_SIZE; rowNumber++) {
            for (int colNumber = 0; colNumber < GameInfo.GRID_COL_SIZE; colNumber++, inc++) {
                gameBoardCellsMap.put(GameUtils.toRowColKey(rowNumber, colNumber), new CellSprite(inc, rowNumber, colNumber,
                        nbPebblesInitial));
                gameBoardMatrix[rowNumber][colNumber] = nbPebblesInitial;
            }
        }
    }

    @Override
    protected void initTexts() {
        // Player one shows the AI name only when no human plays, and player two whenever at most
        // one human does. The starting total is the per-cell count times eight, so 2 per cell
        // shows 16.
        p1PebblesText = createXCenteredLabel((nbOfPlayers < 1 ? ai1difficulty.getName() : "Player 1") + " : "
                + (gameMain.getOptions().getInitialNbPebbles() * 8), 230);
        p2PebblesText = createXCenteredLabel((nbOfPlayers <= 1 ? ai2difficulty.getName() : "Player 2") + " : "
                        + (gameMain.getOptions().getInitialNbPebbles() * 8),
                1600);
        texts.add(p1PebblesText);
        texts.add(p2PebblesText);

        super.initTexts();
    }

    private TextLabel createXCenteredLabel(String text, float y) {
        TextLabel textLabel = LabelBuilder.buildTextLabel(text, 80, Color.BLACK);
        textLabel.centerHorizontally();
        textLabel.setY(y);
        return textLabel;
    }

    @Override
    protected void initSprites() {

        // Twenty null slots let items be placed by index with set: 0 is the background, 17 the
        // hand, 18 the menu button and 19 the turn arrow, filled by listenToCellButtonsTouch. The
        // try-again button is appended after these slots.
        for (int inc = 0; inc < 20; inc++) {
            sprites.add(null);
        }

        sprites.set(0, gameplayBackground);

        for (CellSprite cellSprite : gameBoardCellsMap.values()) {
            sprites.set(cellSprite.getSpriteIndex(), cellSprite.getCellButton());
        }

        sprites.set(17, hand);
        sprites.set(18, mainMenuButton);

        super.initSprites();
    }

    @Override
    public void update() {

        listenToCellTouches();
        listenToMainMenuButton();

        super.update();
    }

    private void listenToMainMenuButton() {
        if (mainMenuButton.isJustTouched(mainCamera)) {
            gameMain.playGatherSound();
            gameMain.setGameState(GameStateEnum.MENU_SCREEN);
        }
    }

    private void listenToCellTouches() {
        // Reset every frame, so initAnimation skips moving the hand only in the step where a
        // capture already placed it.
        ennemyCellToTake = null;

        // Once a side has won and the hand has stopped, only the try-again button is polled and no
        // further moves run.
        if (animationComplete) {
            if (playerOneWins) {
                listenToTryAgainButton();
                return;
            } else if (playerTwoWins) {
                listenToTryAgainButton();
                return;
            }
        }

        // Phases in order: first the hand travels. Then, if a cell is queued, the next pick-up or
        // drop waits until nextAnimationResume. With nothing queued the play is over, so the turn
        // and the direction flip once and input is accepted again.
        if (!animationComplete) {
            startAnimation();
        } else {
            if (currentCellToUpdate != null) {
                if (System.currentTimeMillis() >= nextAnimationResume) {
                    initAnimation();
                    checkForWinner(); //Check for winner after each animation complete
                }
            } else {
                if (changePlayer) {
                    isPlayerOneTurn = !isPlayerOneTurn;
                    counterClocwise = !counterClocwise;
                    changePlayer = false;
                }
                listenToCellButtonsTouch();
            }
        }
    }

    private void listenToTryAgainButton() {
        if (tryAgainButton.isJustTouched(mainCamera)) {
            gameMain.playDropSound();
            // dispose also clears texts, so both lists are empty before the game builds a new
            // match.
            sprites.clear();
            dispose();
            //Instantiate new game
            gameMain.startNewGame();
        }
    }

    private void listenToCellButtonsTouch() {
        turnSprite = arrowSprites[isPlayerOneTurn ? 0 : 1];
        turnSprite.setX(440);
        turnSprite.setY(isPlayerOneTurn ? 290 : 1440);
        sprites.set(19, turnSprite);

        // With at most one human, player two's moves come from ai2Opponent. It is given the matrix
        // and returns a map key, while player one still waits for a touch.
        if (nbOfPlayers <= 1 && !isPlayerOneTurn) {
            String bestCellKey = ai2Opponent.fetchKeyOfBestPlay(gameBoardMatrix);
            performCellPlay(gameBoardCellsMap.get(bestCellKey));
            return;
        }

        for (CellSprite cellSprite : gameBoardCellsMap.values()) {
            if (cellSprite.getCellButton().isJustTouched(mainCamera)) {
                // Touches on empty cells or on the opponent's rows are ignored, and break stops at
                // the first accepted cell.
                if (cellCanBeTouched(cellSprite)) {
                    if (!gameStarted) {
                        gameStarted = true;
                    }
                    performCellPlay(cellSprite);
                    break;
                }
            }
        }
    }

    /**
     * changePlayer is armed now but acted on only once no cell is left to update. The pick-up step
     * runs at once rather than on a later frame.
     */
    private void performCellPlay(CellSprite cell) {
        currentCellToUpdate = cell;
        pickingUpPebbles = true;
        changePlayer = true; //prepare next turn
        initAnimation();
        checkForWinner();
    }

    private void initAnimation() {
        int rowNumber = currentCellToUpdate.getRowNumber();
        int colNumber = currentCellToUpdate.getColNumber();

        nextCellToUpdate = null;

        // Each branch sets nextCellToUpdate to the hand's next cell, or leaves it null when the
        // sowing ends.
        if (pickingUpPebbles) {
            initPickingUp(rowNumber, colNumber);
        } else {
            initDropping(rowNumber, colNumber);
        }

        // Only drops set a pause; after a pick-up, the first drop follows as soon as the hand
        // arrives.
        if (!pickingUpPebbles) {
            nextAnimationResume = System.currentTimeMillis() + animSpeed.getBreakBtwAnim();
        }

        // After a capture, the hand already sits on the captured cell showing that count, so it is
        // not moved back here.
        if (ennemyCellToTake == null) {
            updateHand(currentCellToUpdate, pebblesInHand);
        }

        updateTouchedCellSprite(currentCellToUpdate);
        currentCellToUpdate = nextCellToUpdate;

        if (currentCellToUpdate != null) {
            handAnimDestX = currentCellToUpdate.getCellButton().getX();
            handAnimDestY = currentCellToUpdate.getCellButton().getY();
        }

        startAnimation();
    }

    private void initPickingUp(int rowNumber, int colNumber) {
        pickingUpPebbles = false;
        currentCellToUpdate.setCellState(CellStateEnum.ZERO);

        // The whole cell goes into the hand and leaves the matrix until dropped, which is why
        // checkForWinner adds pebblesInHand to the mover's total.
        pebblesInHand = gameBoardMatrix[rowNumber][colNumber];
        gameBoardMatrix[rowNumber][colNumber] = 0;

        nextCellToUpdate = fetchNextCellToUpdate(rowNumber, colNumber);
        gameMain.playGatherSound();
    }

    private void initDropping(int rowNumber, int colNumber) {
        pebblesInHand--;
        gameBoardMatrix[rowNumber][colNumber]++;
        // A count above 1 after the drop means the cell was not empty before it.
        int newNbPebbles = gameBoardMatrix[rowNumber][colNumber];

        currentCellToUpdate.setCellState(CellStateEnum.getFromNbPebbles(newNbPebbles));

        // The last pebble decides what follows. Landing on a cell that already held pebbles, e.g.
        // 3 becoming 4, checks for a capture and relays from that cell. Landing on an empty cell,
        // 0 becoming 1, leaves nextCellToUpdate null and ends the play.
        if (pebblesInHand == 0 && newNbPebbles > 1) {
            initTakingFromEnnemyCell(rowNumber, colNumber);
        } else if (pebblesInHand > 0) {
            nextCellToUpdate = fetchNextCellToUpdate(rowNumber, colNumber);
            pickingUpPebbles = false;
        }
    }

    private void initTakingFromEnnemyCell(int rowNumber, int colNumber) {
        checkForEnnemyCell(rowNumber, colNumber);

        if (ennemyCellToTake != null) {

            int addRow = ennemyCellToTake.getRowNumber();
            int addCol = ennemyCellToTake.getColNumber();

            ennemyCellToTake.setCellState(CellStateEnum.ZERO);
            updateTouchedCellSprite(ennemyCellToTake);
            // The hand is shown with the captured count before that cell is zeroed, so the zeroing
            // must come after this call.
            updateHand(ennemyCellToTake, gameBoardMatrix[addRow][addCol]);

            gameBoardMatrix[addRow][addCol] = 0;
        }

        // Relay: the next step picks up this same cell, which now holds its own pebbles plus any
        // captured ones.
        nextCellToUpdate = currentCellToUpdate;
        pickingUpPebbles = true;
        gameMain.playGatherSound();
    }

    private void updateHand(CellSprite cellSprite, int nbPebbles) {
        // The hand sprite is swapped for one matching the count and placed on the cell, and slot
        // 17 is reset so render draws the new sprite.
        hand = CellStateEnum.getHandSpriteFromNbPebbles(nbPebbles);

        hand.setX(cellSprite.getCellButton().getX());
        hand.setY(cellSprite.getCellButton().getY());

        sprites.set(17, hand);
    }

    private void checkForWinner() {
        int pebblesLeftP1 = countOnBoardPebbles(0, 1);
        int pebblesLeftP2 = countOnBoardPebbles(2, 3);

        if (isPlayerOneTurn) {
            // Pebbles in hand count for the mover's side. For example, player one picking up 3
            // from their last non-empty cell has 0 on the board but a total of 3 and so has not
            // lost.
            pebblesLeftP1 += pebblesInHand;
        } else {
            pebblesLeftP2 += pebblesInHand;
        }

        p1PebblesText.setText((nbOfPlayers < 1 ? ai1difficulty.getName() : "Player 1") + " : " + pebblesLeftP1);
        p2PebblesText.setText((nbOfPlayers <= 1 ? ai2difficulty.getName() : "Player 2") + " : " + pebblesLeftP2);

        if (pebblesLeftP1 < 2) {
            //Means player 1 has no more move to play
            playerTwoWins = true;
        }

        if (pebblesLeftP2 < 2) {
            playerOneWins = true;
        }

        if (playerOneWins || playerTwoWins) {
            sprites.add(tryAgainButton);
            texts.remove(p1PebblesText);
            texts.remove(p2PebblesText);

            if (playerOneWins) {
                // The labels are rebuilt with the result added to their current text, replacing
                // the ones removed above.
                p1PebblesText = createXCenteredLabel(p1PebblesText.getText() + " (WINNER)", 230);
                p2PebblesText = createXCenteredLabel(p2PebblesText.getText() + " (LOSER)", 1600);
            }
            if (playerTwoWins) {
                p1PebblesText = createXCenteredLabel(p1PebblesText.getText() + " (LOSER)", 230);
                p2PebblesText = createXCenteredLabel(p2PebblesText.getText() + " (WINNER)", 1600);
            }

            texts.add(p1PebblesText);
            texts.add(p2PebblesText);
        }
    }

    private int countOnBoardPebbles(int rowStart, int rowEnd) {
        int sumPebbles = 0;
        for (int rowForIndex = rowStart; rowForIndex <= rowEnd; rowForIndex++) {
            for (int colForIndex = 0; colForIndex < GameInfo.GRID_COL_SIZE; colForIndex++) {
                sumPebbles += gameBoardMatrix[rowForIndex][colForIndex];
            }
        }

        return sumPebbles;
    }


    private void checkForEnnemyCell(int rowNumber, int colNumber) {
        // Captures happen only when the last pebble lands on the mover's inner row: row 1 for
        // player one, row 2 for player two. The facing opponent row is tried first, and the far
        // row only when the facing row is entirely empty.
        if (isPlayerOneTurn) {
            doCheckForEnnemyCell(1, 2, 3, rowNumber, colNumber);
        } else {
            doCheckForEnnemyCell(2, 1, 0, rowNumber, colNumber);
        }
    }

    private void doCheckForEnnemyCell(int rowToCheck, int firstChoice, int secondChoice, int rowNumber, int colNumber) {
        if (rowNumber == rowToCheck) {
            if (isEmptyRow(firstChoice)) {
                updateEnnemyCell(secondChoice, rowNumber, colNumber);
            } else {
                updateEnnemyCell(firstChoice, rowNumber, colNumber);
            }
        }
    }

    private void updateEnnemyCell(int rowToTake, int rowNumber, int colNumber) {
        // The same column is taken only when that cell holds pebbles; otherwise ennemyCellToTake
        // stays null and no capture happens.
        if (gameBoardMatrix[rowToTake][colNumber] > 0) {
            gameBoardMatrix[rowNumber][colNumber] += gameBoardMatrix[rowToTake][colNumber];
            ennemyCellToTake = gameBoardCellsMap.get(GameUtils.toRowColKey(rowToTake, colNumber));
        }
    }

    private boolean isEmptyRow(int rowNumber) {
        for (int colIndex = 0; colIndex < GameInfo.GRID_COL_SIZE; colIndex++) {
            if (gameBoardMatrix[rowNumber][colIndex] > 0) {
                return false;
            }
        }

        return true;
    }

    private Sprite hand;
    private Sprite turnSprite;
    private DifficultyEnum ai1difficulty;
    private DifficultyEnum ai2difficulty;
    private IAlgorithm ai2Opponent;
    private boolean isPlayerOneTurn;
    private boolean animationComplete;
    private boolean gameStarted;
    private boolean playerOneWins;
    private boolean playerTwoWins;

    private int nbOfPlayers;
    private int pebblesInHand;
    /**
     * True when the next step for currentCellToUpdate is a pick-up rather than a drop.
     */
    private boolean pickingUpPebbles;
    private boolean changePlayer;
    private boolean counterClocwise;
    private float handAnimDestX;
    private float handAnimDestY;
    /**
     * Wall-clock time in milliseconds before which the next queued step does not run.
     */
    private long nextAnimationResume;
    private AnimationSpeedEnum animSpeed;
    private CellSprite ennemyCellToTake;
    private CellSprite currentCellToUpdate;
    private CellSprite nextCellToUpdate;
    private TextLabel p1PebblesText;
    private TextLabel p2PebblesText;
    private ButtonSprite tryAgainButton;
    private ButtonSprite mainMenuButton;
    /**
     * Keyed by GameUtils.toRowColKey, the same key that ai2Opponent's result is looked up with.
     */
    private final Map<String, CellSprite> gameBoardCellsMap = new HashMap<>();
    private final Sprite gameplayBackground = GameUtils.buildSprite(assetManager.getBGImage(GameInfo.GAMEPLAY_BG_PATH));
    /**
     * Holds the counts that the AI and the winner check read; cell sprites only show states
     * derived from it.
     */
    private final int[][] gameBoardMatrix = new int[GameInfo.GRID_ROW_SIZE][GameInfo.GRID_COL_SIZE];
    private Sprite[] arrowSprites = new Sprite[2];

    private void startAnimation() {
        // With the short-circuit &&, the y step runs only once x has arrived, so the hand moves
        // horizontally first and then vertically.
        animationComplete = !handCoordChanged(true);
        animationComplete = animationComplete && !handCoordChanged(false);

        // Plays on arrival unless the next step is a relay pick-up.
        if (animationComplete && !pickingUpPebbles) {
            gameMain.playDropSound();
        }
    }

    // Moves the hand one step towards its target, snapping to the target once within the offset
    private boolean handCoordChanged(boolean xCoord) {
        float currentCoord = xCoord ? hand.getX() : hand.getY();
        float arrivalCoord = xCoord ? handAnimDestX : handAnimDestY;

        int direction = currentCoord > arrivalCoord ? -1 : 1;
        boolean hasChanged = Math.abs(currentCoord - arrivalCoord) > animSpeed.getCoordsOffset();
        if (hasChanged) {
            // For example, a delta of 600 with a frame time of 0.016 s moves the hand 9.6 units
            // this frame.
            arrivalCoord = currentCoord + ((animSpeed.getCoordsDelta() * Gdx.graphics.getDeltaTime()) * direction);
        }
        if (xCoord) {
            hand.setX(arrivalCoord);
        } else {
            hand.setY(arrivalCoord);
        }
        return hasChanged;
    }

    private CellSprite fetchNextCellToUpdate(int rowNumber, int colNumber) {
        int newRowNumber = rowNumber;
        int newColNumber = colNumber;

        int firstRow = 0;
        int secondRow = 1;

        if (!isPlayerOneTurn) {
            firstRow += 2;
            secondRow += 2;
        }

        // Each player's two rows form a loop over columns 0 to 3. Counterclockwise runs along the
        // first row to column 3, down to the second row, back to column 0 and up again; for player
        // one, (0,3) goes to (1,3) and (1,0) goes to (0,0).
        if (counterClocwise) {
            if (rowNumber == firstRow && colNumber < 3) {
                newColNumber = colNumber + 1;
                newRowNumber = rowNumber;
            } else if (rowNumber == firstRow) {
                newRowNumber = rowNumber + 1;
            } else if (rowNumber == secondRow && colNumber > 0) {
                newColNumber = colNumber - 1;
                newRowNumber = rowNumber;
            } else {
                newRowNumber = rowNumber - 1;
            }
        } else {
            // Clockwise runs the same loop in reverse: (0,0) goes to (1,0) and (1,3) goes to
            // (0,3).
            if (rowNumber == firstRow && colNumber > 0) {
                newColNumber = colNumber - 1;
                newRowNumber = rowNumber;
            } else if (rowNumber == firstRow) {
                newRowNumber = rowNumber + 1;
            } else if (rowNumber == secondRow && colNumber < 3) {
                newColNumber = colNumber + 1;
                newRowNumber = rowNumber;
            } else {
                newRowNumber = rowNumber - 1;
            }
        }

        return gameBoardCellsMap.get(GameUtils.toRowColKey(newRowNumber, newColNumber));
    }

    private boolean cellCanBeTouched(CellSprite cellSprite) {
        // Emptiness is read from the cell state rather than the matrix, so the two must stay in
        // step.
        return cellSprite.getCellState() != CellStateEnum.ZERO &&
                (isPlayerOneTurn && cellSprite.getRowNumber() < 2
                || ((!isPlayerOneTurn) && cellSprite.getRowNumber() > 1));
    }

    private void updateTouchedCellSprite(CellSprite nextCellSprite) {
        // The cell's fixed slot takes whatever button getCellButton returns after the cell's state
        // change.
        sprites.set(nextCellSprite.getSpriteIndex(), nextCellSprite.getCellButton());
    }

}
