/*
 * Draws the dial in two canvas layers, the face by ClockFaceDrawer and the numbers by this class,
 * from a remembered instance whose fields are refreshed on every composition. invoke serves as
 * both the touch handler and the draw block and tells them apart by argument type. Drawing stores
 * the centre that later touches measure angles from, and drag state stays in the instance across
 * recompositions until the next press.
 */
package unnamed;

import android.graphics.Paint;
import android.view.MotionEvent;

import kotlin.Unit;

/**
 * The minute dial: the clock face, the minute numbers round it and, while enabled, dragging round
 * it (6 degrees a minute, 1..240, once past the touch slop) with onChange on each step and onCommit
 * on release. One remembered instance draws the numbers and takes the touches.
 */
public final class DialComponents implements Function1 {
    DialColors colors;
    Function1 onChange, onCommit;
    float spacing, cx, cy, last, turned, slop, downX, downY;
    boolean dragging;
    boolean visible;
    TextStyle style;
    long color;
    int start, minutes;

    public static void minuteDial(DialColors colors, boolean enabled, float labelSpacing, boolean visible, Function1 onChange, Function1 onCommit,
                                  Modifier m, ValueSupplier style, Composer c, int changed, int defaults) {
        Object o = c.rememberedValue();
        if (o == Composers.EMPTY) c.updateRememberedValue(o = new DialComponents());
        DialComponents d = (DialComponents) o;
        d.colors = colors;
        d.onChange = onChange;
        d.onCommit = onCommit;
        d.spacing = labelSpacing;
        d.slop = ((ViewConfigProvider) c.consume(Locals.viewConfiguration)).getTouchSlop();
        d.visible = visible;
        d.style = (TextStyle) style.invoke();
        d.color = Theme.colorScheme(c).secondaryText;
        Ui.box(c, enabled ? Ui.onTouch(m, d) : m, Alignments.center);
        RingModel ring = colors.ring;
        int min = ring.counter.get();
        // For 75 minutes the face gets 75, 0.25 of an hour and 2 started hours.
        Ui.canvas(c, SizeModifiers.fillMaxSize, new ClockFaceDrawer(colors.clock, colors.dark, min, min % 60 / 60f, (min + 59) / 60, ring, colors.level));
        Ui.canvas(c, SizeModifiers.fillMaxSize, d);
        c.endGroup(true);
    }

    @Override
    public Object invoke(Object o) {
        if (o instanceof MotionEvent) {
            MotionEvent e = (MotionEvent) o;
            // Angle from straight up, clockwise positive, in -180..180: a touch right of centre
            // gives 90.
            float a = (float) Math.toDegrees(Math.atan2(e.getX() - cx, cy - e.getY()));
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    start = minutes = colors.ring.counter.get();
                    turned = 0;
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) <= slop) break;
                    dragging = true;
                    float d = a - last;
                    // Wraps across the bottom seam: going from 170 to -170 gives -340, which is
                    // counted as +20.
                    turned += d > 180 ? d - 360 : d < -180 ? d + 360 : d;
                    // 6 degrees per minute: start 30 and turned 93 give round(15.5) = 16, so 46,
                    // clamped to 1..240.
                    minutes = MathUtils.coerceIn(start + Math.round(turned / 6), 1, 240);
                    onChange.invoke(minutes);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap without any counted turn commits nothing.
                    if (turned != 0) onCommit.invoke(minutes);
            }
            // Updated on every event, including the press and moves inside the slop, so the first
            // counted move measures from the previous event's angle.
            last = a;
            return Boolean.TRUE;
        }
        DrawScope ds = (DrawScope) o;
        long size = ds.getSize();
        // Width sits as float bits in the upper half of the packed size, height in the lower half.
        cx = Float.intBitsToFloat((int) (size >> 32)) / 2;
        cy = Float.intBitsToFloat((int) size) / 2;
        if (visible) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(style.fontSize * ds.density);
            p.setColor(Color.toArgb(color));
            float r = Math.min(cx, cy) - ds.toPx(30 + spacing);
            for (int i = 0; i < 12; i++) {
                double a = Math.toRadians(i * 30);
                // Labels run 0..55 in steps of 5, one every 30 degrees with 0 at the top; the
                // baseline drops by a third of the text size.
                ds.canvas.drawText(String.valueOf(i * 5), cx + r * (float) Math.sin(a), cy - r * (float) Math.cos(a) + p.getTextSize() / 3, p);
            }
        }
        return Unit.INSTANCE;
    }
}
