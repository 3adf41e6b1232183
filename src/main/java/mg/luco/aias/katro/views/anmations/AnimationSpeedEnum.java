package mg.luco.aias.katro.views.anmations;

/**
 * Higher speeds move further per step, pause less between animations and use a larger drop offset.
 * imageFileName is the option image prefix, e.g. "vfast" gives "vfast_u.png" and "vfast_s.png".
 */
public enum AnimationSpeedEnum {
	SLOW(300, 1000, 10, "slow"),
	NORMAL(600, 500, 20, "normal"),
	FAST(1200, 250, 50, "fast"),
	INSTANTLY(2000, 100, 100, "vfast");

	// The delta between two coordinates (x, y)
	private int coordsDelta;

	// Break between two animations
	private int breakBtwAnim;

	// The offset of the drop location position
	private int coordsOffset;

	// The image filename
	private String imageFileName;

	AnimationSpeedEnum(int coordsDelta, int breakBtwAnim, int coordsOffset, String imageFileName) {
		this.coordsDelta = coordsDelta;
		this.breakBtwAnim = breakBtwAnim;
		this.coordsOffset = coordsOffset;
		this.imageFileName = imageFileName;
	}

	public int getCoordsDelta() {
		return coordsDelta;
	}

	public int getBreakBtwAnim() {
		return breakBtwAnim;
	}

	public int getCoordsOffset() {
		return coordsOffset;
	}

	public String getImageFileName() {
		return imageFileName;
	}
}
