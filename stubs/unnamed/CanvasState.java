package unnamed;

import android.graphics.Canvas;

/** Stand-in for the toolkit's DrawContext: the canvas and the packed size being drawn. */
public class CanvasState extends Transform {
    public final Object holder = new Holder(0, this);
    long size;

    CanvasState(Canvas canvas, long size) {
        super(canvas);
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Transform getCanvas() {
        return this;
    }
}
