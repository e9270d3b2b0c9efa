package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for the toolkit's Canvas and Icon layout nodes: a View whose draw is a Function1 over a DrawScope. */
final class DrawView extends View {
    Function1 draw;
    int sizeDp;

    DrawView(Context c) {
        super(c);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (draw == null) return;
        int s = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        draw.invoke(new DrawScope(canvas, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom(),
                getResources().getDisplayMetrics().density));
        canvas.restoreToCount(s);
    }

    @Override
    protected void onMeasure(int w, int h) {
        int s = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(s, w), resolveSize(s, h));
    }
}
