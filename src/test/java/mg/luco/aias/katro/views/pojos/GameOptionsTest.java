/*
 * Round-trips a GameOptions through libGDX's Json and checks that each option set here, the two
 * enums included, reads back equal.
 */
package mg.luco.aias.katro.views.pojos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Json;

import org.junit.Test;

import mg.luco.aias.katro.views.anmations.AnimationSpeedEnum;

public class GameOptionsTest {

    @Test
    public void everyOptionSurvivesJson() {
        // Values are set explicitly; a field Json dropped would read back as whatever a fresh
        // instance holds, which this test catches only where that differs.
        GameOptions options = new GameOptions();
        options.setCounterClockWiseMovement(true);
        options.setAnimationSpeed(AnimationSpeedEnum.INSTANTLY);
        options.setInitialNbPebbles(3);
        options.setNbPlayers(1);
        options.setAi2Difficulty(DifficultyEnum.HARD);
        options.setPlayerOneStarting(true);

        Json json = new Json();
        // toJson then fromJson builds a new instance from the text alone, so nothing is shared
        // with options.
        GameOptions read = json.fromJson(GameOptions.class, json.toJson(options));

        assertTrue(read.isCounterClockWiseMovement());
        assertEquals(AnimationSpeedEnum.INSTANTLY, read.getAnimationSpeed());
        assertEquals(3, read.getInitialNbPebbles());
        assertEquals(1, read.getNbPlayers());
        assertEquals(DifficultyEnum.HARD, read.getAi2Difficulty());
        assertTrue(read.isPlayerOneStarting());
    }
}
