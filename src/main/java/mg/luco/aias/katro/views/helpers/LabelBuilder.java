/*
 * Builds text labels in one bundled font at a requested size and color, sharing one font
 * generator, one parameter object and one label style across all calls.
 */
package mg.luco.aias.katro.views.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import mg.luco.aias.katro.constants.GameInfo;
import mg.luco.aias.katro.views.sprites.TextLabel;

public class LabelBuilder {
	/**
	 * Created when the class is first used, so that first use must come after the libGDX
	 * application has set up Gdx.files.
	 */
	private static final FreeTypeFontGenerator GENERATOR = new FreeTypeFontGenerator(Gdx.files.internal(GameInfo.FONTS_FOLDER + "ChewedPenBB.otf"));
	private static final FreeTypeFontGenerator.FreeTypeFontParameter PARAMETER = new FreeTypeFontGenerator.FreeTypeFontParameter();
	private static final Label.LabelStyle LABEL_STYLE = new Label.LabelStyle();
	
	public static TextLabel buildTextLabel(final String text, final int size, final Color color) {
		PARAMETER.size = size;
		PARAMETER.color = color;
		
		// Each call overwrites the shared size and color and then generates a new font from them.
		LABEL_STYLE.font = GENERATOR.generateFont(PARAMETER);
		
		return new TextLabel(text, LABEL_STYLE);
	}
}
