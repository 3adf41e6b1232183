/*
 * Lists the four AI difficulty levels, each pairing a display name, one opponent algorithm
 * instance and an image file name stem.
 */
package mg.luco.aias.katro.views.pojos;

import mg.luco.aias.katro.algorithm.EasyAI;
import mg.luco.aias.katro.algorithm.HardAI;
import mg.luco.aias.katro.algorithm.IAlgorithm;
import mg.luco.aias.katro.algorithm.MediumAI;
import mg.luco.aias.katro.algorithm.RandomAI;

public enum DifficultyEnum {
	/**
	 * Each constant creates its AI once when the enum loads, so every game that picks this level
	 * gets that same object.
	 */
	EASY("Rafohy", new EasyAI(), "easy"),
	RANDOM("Ralambo", new RandomAI(), "rand"),
	MEDIUM("Ranavalona", new MediumAI(), "med"),
	HARD("Andrianampoinimerina", new HardAI(), "hard");

	// The AI name
	private String name;

	// The selected AI opponent
	private IAlgorithm aiOpponent;

	// The image filename
	private String imageFileName;

	DifficultyEnum(String name, IAlgorithm aiOpponent, String imageFileName) {
		this.name = name;
		this.aiOpponent = aiOpponent;
		this.imageFileName = imageFileName;
	}

	public String getName() {
		return name;
	}

	public IAlgorithm getAiOpponent() {
		return aiOpponent;
	}

	public String getImageFileName() {
		return imageFileName;
	}
}
