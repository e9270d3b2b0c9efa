package unnamed;

import android.graphics.Canvas;

/** Stand-in for the toolkit's graphics Canvas over android's Canvas. */
public class Transform {
    public final Canvas canvas;

    Transform(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    public void rotate(float degrees) {
        canvas.rotate(degrees);
    }
}
