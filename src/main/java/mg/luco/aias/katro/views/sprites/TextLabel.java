package mg.luco.aias.katro.views.sprites;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TextLabel extends Label {
    
    public TextLabel(CharSequence sequence, Label.LabelStyle style) {
        super(sequence, style);
    }
    
    public void centerHorizontally() {
        // Example: width 200 gives x = 440, centred on 540.
        this.setX(540.0F - this.getWidth() / 2.0F);
    }
    
    public void centerVertically() {
        // Example: height 100 gives y = 910, centred on 960.
        this.setY(960.0F - this.getHeight() / 2.0F);
    }

    public void setTextAndCenterX(String text) {
        this.setText(text);
        // setText leaves the width as it was; pack sizes the label to the new text.
        this.pack();
        this.centerHorizontally();
    }
}
