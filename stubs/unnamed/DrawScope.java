package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Stand-in for the toolkit's DrawScope over android's Canvas; points and sizes are packed floats (x << 32 | y). */
public final class DrawScope extends CanvasState {
    public final float density;
    final Paint paint = new Paint();

    DrawScope(Canvas canvas, int width, int height, float density) {
        super(canvas, SizeMath.pack(width, height));
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public CanvasState getDrawContext() {
        return this;
    }

    Paint paint(long color, Brush brush, Stroke stroke) {
        paint.reset();
        paint.setAntiAlias(true);
        if (brush != null) paint.setShader(brush.shader);
        else paint.setColor(Color.toArgb(color));
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeCap(Paint.Cap.values()[stroke.cap]);
        }
        return paint;
    }

    public void drawLine(long color, long p0, long p1, float width) {
        Paint p = paint(color, null, null);
        p.setStrokeWidth(width);
        canvas.drawLine(SizeMath.x(p0), SizeMath.y(p0), SizeMath.x(p1), SizeMath.y(p1), p);
    }

    public void drawArc(Brush brush, float startDeg, float sweepDeg, long topLeft, long size, Stroke stroke) {
        float l = SizeMath.x(topLeft), t = SizeMath.y(topLeft);
        // Always draws an open arc: useCenter is fixed false here, whereas Compose's drawArc takes
        // useCenter as an argument and can close the arc through the centre.
        canvas.drawArc(l, t, l + SizeMath.x(size), t + SizeMath.y(size), startDeg, sweepDeg, false, paint(0, brush, stroke));
    }

    public static void drawBrushCircle(DrawScope d, Brush brush, float radius, long center, int mask) {
        d.canvas.drawCircle(SizeMath.x(center), SizeMath.y(center), radius, d.paint(0, brush, null));
    }

    public static void drawColorCircle(DrawScope d, long color, float radius, long center, Stroke stroke, int mask) {
        d.canvas.drawCircle(SizeMath.x(center), SizeMath.y(center), radius, d.paint(color, null, stroke));
    }
}
