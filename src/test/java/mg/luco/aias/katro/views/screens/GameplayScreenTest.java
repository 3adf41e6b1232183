/*
 * Drives whole games by GameDriver taps and reads the board back from the screen's sprites.
 * Sprites 1 to 16 are the cells in row order, 17 the hand and 19 the turn arrow; each count is
 * known by which CellStateEnum texture is drawn. tapCell maps a row and column onto the cell grid
 * in world points. Games start from the menu, and frames are rendered until the arrow's texture
 * changes, which marks the end of a turn.
 */
package mg.luco.aias.katro.views.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

import java.util.List;

import mg.luco.aias.katro.GameDriver;
import mg.luco.aias.katro.views.helpers.LabelBuilder;
import mg.luco.aias.katro.views.pojos.DifficultyEnum;
import mg.luco.aias.katro.views.sprites.CellSprite;
import mg.luco.aias.katro.views.sprites.CellStateEnum;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class GameplayScreenTest {
    /**
     * Two pebbles in each of the sixteen cells, 16 on each side.
     */
    private static final int[][] START = {{2, 2, 2, 2}, {2, 2, 2, 2}, {2, 2, 2, 2}, {2, 2, 2, 2}};
    /**
     * The board once player one has sown (1,1) from START: its 16 pebbles stay in rows 0 and 1,
     * and rows 2 and 3 match START.
     */
    private static final int[][] P1_ROW_1_COL_1_SOWN = {{0, 3, 3, 0}, {3, 1, 3, 3}, {2, 2, 2, 2}, {2, 2, 2, 2}};

    /**
     * JUnit makes a new instance per test, so each test gets a fresh driver on the main menu.
     */
    private final GameDriver driver = new GameDriver();
    private GameplayScreen screen;

    @Test
    public void aMoveSowsTheMoversRowsThenTheTurnAndTheDirectionPass() {
        // Two players, so no AI level is picked.
        startGame(2, 0);
        assertArrayEquals(START, shownBoard());
        assertEquals(List.of("Player 1 : 16", "Player 2 : 16"), MenuScreensTest.texts(screen));
        Texture playerOneArrow = arrow();

        // Row 2 is player two's, so on player one's turn the tap changes nothing.
        tapCell(2, 1);
        assertArrayEquals("player two's cell on player one's turn", START, shownBoard());

        tapCell(1, 1);
        // Tapping lifts the cell's 2 pebbles into the hand and empties the cell.
        assertEquals(0, shownBoard()[1][1]);
        assertEquals(2, shownHand());
        playUntilTheTurnPasses();
        assertArrayEquals(P1_ROW_1_COL_1_SOWN, shownBoard());
        assertEquals(List.of("Player 1 : 16", "Player 2 : 16"), MenuScreensTest.texts(screen));
        // Passing the turn swaps the arrow's texture.
        assertNotSame(playerOneArrow, arrow());

        tapCell(0, 1);
        assertArrayEquals("player one's cell on player two's turn", P1_ROW_1_COL_1_SOWN, shownBoard());

        // Player two sows clockwise, the other way round
        tapCell(2, 1);
        playUntilTheTurnPasses();
        int[][] sown = {{0, 3, 3, 0}, {3, 1, 3, 3}, {3, 1, 3, 3}, {0, 3, 3, 0}};
        assertArrayEquals(sown, shownBoard());
        // Back to player one, the arrow shows its first texture again.
        assertSame(playerOneArrow, arrow());

        // (0,0) was emptied by the first move, so the tap must neither sow nor pass the turn; the
        // extra frame lets any start of sowing show.
        tapCell(0, 0);
        driver.game.render();
        assertArrayEquals("an empty cell", sown, shownBoard());
        assertSame(playerOneArrow, arrow());
    }

    @Test
    public void capturesTakeTheFacingFrontCellThenTheBackCellAndLeaveALoser() {
        startGame(2, 0);
        tapCell(1, 1);
        playUntilTheTurnPasses();

        // Relays from each non-empty landing cell; front-row landings capture from row 1 until it is
        // empty, then from row 0
        tapCell(3, 0);
        playUntilTheTurnPasses();

        // The last capture is still in the hand, above the landing cell
        assertArrayEquals(new int[][] {{0, 0, 0, 0}, {0, 0, 0, 0}, {3, 3, 1, 0}, {5, 8, 5, 4}}, shownBoard());
        assertEquals(3, shownHand());
        // All 32 pebbles end on player two's side, and the labels mark loser and winner.
        assertEquals(List.of("Player 1 : 0 (LOSER)", "Player 2 : 32 (WINNER)"), MenuScreensTest.texts(screen));

        // Try again answers once the hand has come to rest
        for (int frame = 0; frame < 20; frame++) {
            // Twenty frames of 0.05 s, one second of game time, for the hand to come to rest.
            driver.game.render();
        }
        // The try-again point builds a new GameplayScreen with the START board.
        driver.tap(540, 135);
        GameplayScreen fresh = (GameplayScreen) driver.screen();
        assertNotSame(screen, fresh);
        screen = fresh;
        assertArrayEquals(START, shownBoard());
        assertEquals(List.of("Player 1 : 16", "Player 2 : 16"), MenuScreensTest.texts(screen));

        // This point leaves the game for the main menu.
        driver.tap(540, 1800);
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void againstEachLevelTheAiMovesOnItsOwnCellsWithoutATap() {
        // x of each level's button in the difficulty row at y 730, indexed by the level's ordinal.
        int[] levelX = {200, 420, 640, 860};
        for (DifficultyEnum level : DifficultyEnum.values()) {
            startGame(1, levelX[level.ordinal()]);
            // With one player, player two's label takes the AI level's name.
            assertEquals(level.getName() + " : 16", MenuScreensTest.texts(screen).get(1));

            tapCell(1, 1);
            int[][] before = playUntilTheTurnPasses();

            // The frame the arrow changed is the AI's first: with no tap it has already lifted one
            // of its own cells, 2 pebbles, into the hand.
            int[][] after = shownBoard();
            assertArrayEquals(P1_ROW_1_COL_1_SOWN, before);
            assertArrayEquals(level.name(), before[0], after[0]);
            assertArrayEquals(level.name(), before[1], after[1]);
            int emptied = 0;
            // Every cell of rows 2 and 3 is either unchanged or emptied, and exactly one is
            // emptied.
            for (int row = 2; row < 4; row++) {
                for (int col = 0; col < 4; col++) {
                    emptied += after[row][col] == before[row][col] ? 0 : 1;
                    assertTrue(after[row][col] == before[row][col] || after[row][col] == 0);
                }
            }
            assertEquals(level.name(), 1, emptied);
            assertEquals(2, shownHand());

            // Back to the menu for the next level.
            driver.tap(540, 1800);
        }

        // With no human player, player one's label takes the level's name too
        driver.tap(540, 1060);
        driver.game.getOptions().setNbPlayers(0);
        driver.tap(780, 160);
        assertEquals(List.of("Ralambo : 16", "Ralambo : 16"), MenuScreensTest.texts((GameplayScreen) driver.screen()));
    }

    @Test
    public void aCellKeepsItsSlotForANewImageAndLabelsCentreOnTheScreen() {
        CellSprite cell = new CellSprite(6, 1, 1, 2);
        cell.setButtonSprite(CellStateEnum.FIVE.getCellBoardSprite());
        // After the image swap, the cell's button is still at (325, 725).
        assertEquals(325, cell.getCellButton().getX(), 0);
        assertEquals(725, cell.getCellButton().getY(), 0);
        assertSame(CellStateEnum.FIVE.getCellBoardSprite().getTexture(), cell.getCellButton().getTexture());

        TextLabel label = LabelBuilder.buildTextLabel("Player 1", 80, Color.BLACK);
        // Centred vertically in a 1920-high world, so its middle is at 960.
        label.centerVertically();
        assertEquals(960, label.getY() + label.getHeight() / 2, 0.01);
        // Changing the text resizes the label to its preferred width and re-centres it on x 540,
        // half of 1080.
        label.setTextAndCenterX("Player 1 : 16 (WINNER)");
        assertEquals(label.getPrefWidth(), label.getWidth(), 0.01);
        assertEquals(540, label.getX() + label.getWidth() / 2, 0.01);
    }

    /** From the menu to a game at the fastest speed, against the AI level at levelX with one player. */
    private void startGame(int players, int levelX) {
        // Menu buttons: y 1060 opens the options for one player, y 910 for two.
        driver.tap(540, players == 1 ? 1060 : 910);
        if (players == 1) {
            // Picks the AI level in the difficulty row.
            driver.tap(levelX, 730);
        }
        // Picks the speed at x 860 in the speed row at y 1330; (780, 160) is then Start.
        driver.tap(860, 1330);
        driver.tap(780, 160);
        screen = (GameplayScreen) driver.screen();
    }

    private void tapCell(int row, int col) {
        // Cells are 245 apart, with (0,0) at (175, 575); rows 2 and 3 sit 30 higher. E.g. (3,0) is
        // tapped at (175, 575 + 735 + 30) = (175, 1340).
        driver.tap(175 + col * 245, 575 + row * 245 + (row > 1 ? 30 : 0));
    }

    /** Plays frames until the turn arrow changes; returns the board shown the frame before. */
    private int[][] playUntilTheTurnPasses() {
        Texture arrow = arrow();
        int[][] before = shownBoard();
        // Stops when the arrow texture changes, when the sprite list is no longer 20 long, or
        // after 5000 frames; before trails one frame behind, so it is the last board of the ending
        // turn.
        for (int frame = 0; frame < 5000 && arrow() == arrow && screen.sprites.size() == 20; frame++) {
            before = shownBoard();
            driver.game.render();
        }
        return before;
    }

    private Texture arrow() {
        // Sprite 19 is the turn arrow.
        return screen.sprites.get(19).getTexture();
    }

    private int[][] shownBoard() {
        int[][] board = new int[4][4];
        for (int index = 1; index <= 16; index++) {
            // Sprite i is row (i-1)/4, column (i-1)%4; e.g. sprite 6 is (1,1).
            board[(index - 1) / 4][(index - 1) % 4] = count(screen.sprites.get(index).getTexture(), false);
        }
        return board;
    }

    private int shownHand() {
        // Sprite 17 is the hand above the board.
        return count(screen.sprites.get(17).getTexture(), true);
    }

    /**
     * A count is the ordinal of the CellStateEnum whose board or hand texture is drawn, matched by
     * identity; an image that matches none fails the test.
     */
    private static int count(Texture texture, boolean hand) {
        for (CellStateEnum state : CellStateEnum.values()) {
            if ((hand ? state.getHandSprite() : state.getCellBoardSprite()).getTexture() == texture) {
                return state.ordinal();
            }
        }
        throw new AssertionError("not a count image");
    }
}
