/*
 * Holds the settings chosen for a game: movement direction, animation speed, starting pebble
 * count, number of players, AI difficulty and who starts. It also converts them to and from libGDX
 * JSON. write and read use the same six keys, so a key renamed on one side must be renamed on the
 * other. Enum fields go through the Json object with their class, while booleans and ints are
 * written directly and read with the JsonValue getters.
 */
package mg.luco.aias.katro.views.pojos;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import mg.luco.aias.katro.views.anmations.AnimationSpeedEnum;

public class GameOptions implements Json.Serializable {
	private boolean counterClockWiseMovement; // True if the pebbles will be moved in a counter-clockwise way
	private AnimationSpeedEnum animationSpeed; // Chosen animation speed
	private int initialNbPebbles; // Number of starting pebbles on the board
	private int nbPlayers; // Number of players
	private DifficultyEnum ai2Difficulty; // Choosen AI 2 difficulty
	private boolean playerOneStarting;

	public boolean isCounterClockWiseMovement() {
		return counterClockWiseMovement;
	}

	public void setCounterClockWiseMovement(boolean counterClockWiseMovement) {
		this.counterClockWiseMovement = counterClockWiseMovement;
	}

	public AnimationSpeedEnum getAnimationSpeed() {
		return animationSpeed;
	}

	public void setAnimationSpeed(AnimationSpeedEnum animationSpeed) {
		this.animationSpeed = animationSpeed;
	}

	public int getInitialNbPebbles() {
		return initialNbPebbles;
	}

	public void setInitialNbPebbles(int initialNbPebbles) {
		this.initialNbPebbles = initialNbPebbles;
	}

	public int getNbPlayers() {
		return nbPlayers;
	}

	public void setNbPlayers(int nbPlayers) {
		this.nbPlayers = nbPlayers;
	}

	public DifficultyEnum getAi2Difficulty() {
		return ai2Difficulty;
	}

	public void setAi2Difficulty(DifficultyEnum ai2Difficulty) {
		this.ai2Difficulty = ai2Difficulty;
	}

	public boolean isPlayerOneStarting() {
		return playerOneStarting;
	}

	public void setPlayerOneStarting(boolean playerOneStarting) {
		this.playerOneStarting = playerOneStarting;
	}
	
	@Override
	public void write(Json json) {
		// The enums are written by name
		json.writeValue("counterClockWiseMovement", counterClockWiseMovement);
		json.writeValue("animationSpeed", animationSpeed, AnimationSpeedEnum.class);
		json.writeValue("initialNbPebbles", initialNbPebbles);
		json.writeValue("nbPlayers", nbPlayers);
		json.writeValue("ai2Difficulty", ai2Difficulty, DifficultyEnum.class);
		json.writeValue("playerOneStarting", playerOneStarting);
	}
	
	/**
	 * Rebuilds every field from a JSON object produced by write, replacing any values already set.
	 */
	@Override
	public void read(Json json, JsonValue jsonData) {
		// Values are found by key name, not by position, so the order of these reads does not need
		// to match the order in write.
		counterClockWiseMovement = jsonData.getBoolean("counterClockWiseMovement");
		// Reading with the enum class turns the stored name back into the matching constant, the
		// reverse of write.
		animationSpeed = json.readValue("animationSpeed", AnimationSpeedEnum.class, jsonData);
		initialNbPebbles = jsonData.getInt("initialNbPebbles");
		nbPlayers = jsonData.getInt("nbPlayers");
		ai2Difficulty = json.readValue("ai2Difficulty", DifficultyEnum.class, jsonData);
		playerOneStarting = jsonData.getBoolean("playerOneStarting");
	}
}
