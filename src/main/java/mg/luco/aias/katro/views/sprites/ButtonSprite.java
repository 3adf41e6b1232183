/*
 * A touchable sprite tagged with an ID and a name. It copies another sprite's look, is placed at
 * the given coordinates, and reports whether a touch that starts in the current frame lands inside
 * its bounds. Equality and hashing use only the ID, so buttons that share an ID count as equal in
 * sets and map keys even if their images or positions differ.
 */
package mg.luco.aias.katro.views.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

public class ButtonSprite extends Sprite {

    private final String buttonID;
    private final String buttonName;

    public ButtonSprite(String buttonID, String buttonName, Sprite buttonSprite, int x, int y) {
        this.buttonName = buttonName;
        this.buttonID = buttonID;
        // set copies the source's region, size and position, so initPosition must run after it to
        // put the button at the requested coordinates.
        this.set(buttonSprite);

        initPosition(x, y);
    }
    public void initPosition(int x, int y) {
        this.setX(x);
        this.setY(y);
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonID() {
        return buttonID;
    }

    @Override
    public int hashCode() {
        // Only buttonID feeds the hash, which matches equals; a null ID hashes to 89 * 7 = 623.
        int hash = 7;
        hash = 89 * hash
                + (this.buttonID != null ? this.buttonID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ButtonSprite other = (ButtonSprite) obj;
        if ((this.buttonID == null) ? (other.buttonID != null) : !this.buttonID.equals(other.buttonID)) {
            return false;
        }
        return true;
    }

    public boolean isJustTouched(OrthographicCamera camera) {
        Vector3 touch = new Vector3();

        if (Gdx.input.justTouched()) {
            // unproject converts the screen point, whose y grows downward, into camera world
            // coordinates, so the bounding-rectangle test uses the same space the sprite is drawn
            // in.
            camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            return getBoundingRectangle().contains(touch.x, touch.y);
        } else {
            return false;
        }
    }
}
