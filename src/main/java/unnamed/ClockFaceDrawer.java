/*
 * Draws a circular timer dial in one pass when invoked with a DrawScope. It paints, in order, an
 * accent glow, a shaded face with outline and inner disc, sixty ticks, a track ring, a progress
 * arc over a wider highlight, a ring of dots, a layered knob at the hand angle, and level-driven
 * pulse effects. All fields are set in the constructor and only read inside invoke. Later calls
 * paint over earlier ones, so the call order sets the layering. Points and sizes are passed as
 * longs, with x (or width) in the high 32 bits and y (or height) in the low 32 bits.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * A one-argument callable: invoke receives the DrawScope as a plain Object, casts it, draws, and
 * returns Unit.
 */
public final class ClockFaceDrawer implements Function1 {
    public final ClockColors palette;
    public final boolean dark;
    /**
     * Compared against 0 and 60: a positive value enables the arc, and 60 or more draws it as a
     * full ring.
     */
    public final float progress;
    /**
     * Portion of a turn; sets the partial arc sweep, the full ring's rotation and the knob angle.
     */
    public final float fraction;
    /**
     * How many ring dots, counted from index 0, are drawn in the accent colour.
     */
    public final int highlightCount;
    public final RingModel ring;
    /**
     * Read once per invoke; only a positive value triggers the pulse effects at the end.
     */
    public final FloatProvider levelSource;

    public ClockFaceDrawer(ClockColors palette, boolean dark, float progress, float fraction, int highlightCount, RingModel ring, FloatProvider levelSource) {
        this.palette = palette;
        this.dark = dark;
        this.progress = progress;
        this.fraction = fraction;
        this.highlightCount = highlightCount;
        this.ring = ring;
        this.levelSource = levelSource;
    }

    @Override
    public final Object invoke(Object p) {
        // Any argument that is not a DrawScope fails here with ClassCastException.
        DrawScope ds = (DrawScope) p;
        Float posStart = Float.valueOf(0.0f);
        float stroke = ds.toPx(14.0f);
        float gapPx = ds.toPx(6.0f);
        // Radius of the track centerline, leaving room for the stroke and a gap on each side; e.g.
        // a 200x100 px size at one px per dp gives (100 - 14 - 12) / 2 = 37.
        float radius = (SizeMath.minDimension(ds.getSize()) - stroke - (gapPx * 2.0f)) / 2.0f;
        // Halving the packed width and height gives the centre point.
        float x = Float.intBitsToFloat((int) (ds.getSize() >> 32)) / 2.0f;
        float y = Float.intBitsToFloat((int) (ds.getSize() & 4294967295L)) / 2.0f;
        // Offsets are packed as (x << 32) | y
        long center = (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
        // Outer edge of the track stroke; continuing the example, 37 + 7 = 44, and the glow then
        // reaches 52.
        float trackR = radius + (stroke * 0.5f);
        float glowR = ds.toPx(8.0f) + trackR;

        // The glow stays transparent out to 65% of glowR, then fades to accent at 0.28 alpha when
        // dark or 0.14 when light.
        Float glowStart = Float.valueOf(0.65f);
        Color clear = new Color(Color.TRANSPARENT);
        ColorStop[] glowStops = new ColorStop[2];
        glowStops[0] = new ColorStop(glowStart, clear);
        Float posEnd = Float.valueOf(1.0f);
        ClockColors clockPalette = this.palette;
        long accent = clockPalette.accent;
        float glowAlpha = this.dark ? 0.28f : 0.14f;
        Color glowColor = new Color(Color.withAlpha(accent, glowAlpha));

        glowStops[1] = new ColorStop(posEnd, glowColor);
        Brush glowBrush = Gradients.radial(glowStops, center, glowR, 8);
        // Drawn first so the face covers its middle, leaving only an accent band beyond trackR.
        DrawScope.drawBrushCircle(ds, glowBrush, glowR, center, 120);

        ColorStop[] faceStops = new ColorStop[2];
        Color faceTop = new Color(clockPalette.faceTop);
        faceStops[0] = new ColorStop(posStart, faceTop);
        Color faceBottom = new Color(clockPalette.faceBottom);
        faceStops[1] = new ColorStop(posEnd, faceBottom);
        // The vertical gradient spans only radius above and below centre, while the face it fills
        // reaches trackR.
        float y0 = Float.intBitsToFloat((int) (center & 4294967295L)) - radius;
        float y1 = Float.intBitsToFloat((int) (center & 4294967295L)) + radius;
        Brush faceBrush = Gradients.vertical(faceStops, y0, y1, 8);
        DrawScope.drawBrushCircle(ds, faceBrush, trackR, center, 120);

        DrawScope.drawColorCircle(ds, clockPalette.outline, trackR, center, new Stroke(ds.toPx(1.0f), 0.0f, 0, 0, 30), 104);
        long innerFaceColor = clockPalette.innerFace;
        // ringR is the inner edge of the track stroke; ticks hang inward from it, and the inner
        // disc sits a further 6 dp inside.
        float ringR = radius - (stroke * 0.5f);
        float innerFaceR = ringR - ds.toPx(6.0f);
        DrawScope.drawColorCircle(ds, innerFaceColor, innerFaceR, center, null, 120);

        int i = 0;
        while (true) {
            int ticks = 60;
            if (i >= ticks) break;
            // Every fifth of the 60 ticks is major: 10 dp long and 1.5 dp wide, against 6 dp and 1
            // dp.
            int major = i % 5 == 0 ? 1 : 0;
            float u = (float) i / ticks;
            // The quarter-turn subtraction puts index 0 at -π/2, the same start the dots and knob
            // use.
            float ang = (u * 6.2831855f) - 1.5707964f;
            float hourFrom = ringR - (major != 0 ? ds.toPx(10.0f) : ds.toPx(6.0f));
            // Ticks stop 3 dp short of ringR, so the track stroke drawn next does not cover them.
            float hourTo = ringR - ds.toPx(3.0f);
            float hx0 = Float.intBitsToFloat((int) (center >> 32)) + (((float) Math.cos(ang)) * hourFrom);
            float hy0 = Float.intBitsToFloat((int) (center & 4294967295L)) + (((float) Math.sin(ang)) * hourFrom);
            float hx1 = Float.intBitsToFloat((int) (center >> 32)) + (((float) Math.cos(ang)) * hourTo);
            float hy1 = Float.intBitsToFloat((int) (center & 4294967295L)) + (((float) Math.sin(ang)) * hourTo);
            long tickTint = major != 0 ? clockPalette.majorTick : clockPalette.minorTick;
            ds.drawLine(
                    tickTint,
                    ((long) Float.floatToRawIntBits(hx0) << 32) | (Float.floatToRawIntBits(hy0) & 4294967295L),
                    ((long) Float.floatToRawIntBits(hx1) << 32) | (Float.floatToRawIntBits(hy1) & 4294967295L),
                    major != 0 ? ds.toPx(1.5f) : ds.toPx(1.0f)
            );
            i++;
        }

        // Stroke centred on radius, spanning ringR to trackR.
        DrawScope.drawColorCircle(ds, clockPalette.track, radius, center, new Stroke(stroke, 0.0f, 1, 0, 26), 104);

        float minutes = this.progress;
        float fraction = this.fraction;
        if (minutes > 0.0f) {
            boolean full = ((double) minutes) >= 60.0d;
            long arcColor = Color.withAlpha(accent, 0.32f);

            float left = Float.intBitsToFloat((int) (center >> 32)) - radius;
            float top = Float.intBitsToFloat((int) (center & 4294967295L)) - radius;
            float side = radius * 2.0f;

            // Bounding square of the radius circle, so the arcs follow the track centerline.
            long topLeft = (Float.floatToRawIntBits(top) & 4294967295L) | ((long) Float.floatToRawIntBits(left) << 32);
            long arcSize = (Float.floatToRawIntBits(side) & 4294967295L) | ((long) Float.floatToRawIntBits(side) << 32);

            // The highlight is 8 dp wider than the progress stroke, leaving 4 dp visible on each
            // side.
            float highlightWidth = ds.toPx(8.0f) + stroke;
            float endCapR = stroke * 0.5f;
            // Angle in degrees covered by a round cap of the arc stroke
            float capAngle = 57.295776f * (endCapR / radius);

            float sweep;
            float offset;
            // A full ring always sweeps 360°, and fraction only turns where its gradient starts. A
            // partial arc starts at -90° and sweeps the clamped fraction of a turn.
            if (full) {
                sweep = 360.0f;
                offset = (fraction * 360.0f) - 90.0f;
            } else {
                sweep = MathUtils.clamp(fraction, 0.0f, 1.0f) * 360.0f;
                offset = -90.0f;
            }
            // A partial arc is inset by capAngle at both ends; e.g. fraction 0.25 gives a 90°
            // sweep drawn as 68.3° from 10.84°. A sweep under two cap angles becomes 0, and no arc
            // is drawn.
            float arcStart = full ? 0.0f : capAngle;
            float insetSweep = sweep - (capAngle * 2.0f);
            float drawnSweep = full ? 360.0f : (insetSweep < 0.0f ? 0.0f : insetSweep);
            // p1 is the gradient position of the arc's head, and p2 sits just past it, capped at
            // 0.999 to stay below the final stop at 1.0. E.g. a 90° sweep gives p1 0.25 and p2
            // 0.251.
            float p1 = full ? 1.0f : sweep / 360.0f;
            float t2 = p1 + 0.001f;
            float p2 = t2 > 0.999f ? 0.999f : t2;

            // Dim shine is the arc colour at half its alpha; bright shine is accent at 35% of its
            // alpha.
            long shineDim = Color.withAlpha(arcColor, Color.alpha(arcColor) * 0.5f);
            long shineBright = Color.withAlpha(accent, Color.alpha(accent) * 0.35f);

            // A partial arc ramps from the faint arc colour up to full accent at its head (p1),
            // then drops back right after it. A full ring ramps once around the whole circle.
            GradientBrush progressBrush;
            if (full) {
                ColorStop[] stops = new ColorStop[2];
                Color atStart = new Color(arcColor);
                stops[0] = new ColorStop(posStart, atStart);
                Color atEnd = new Color(accent);
                stops[1] = new ColorStop(posEnd, atEnd);
                // Colours and offsets are copied into two parallel lists in stop order, and the
                // brush pairs them by index.
                ArrayList<Color> colors = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    long colorVal = ((Color) stop.color).value;
                    Color stopColor = new Color(colorVal);
                    colors.add(stopColor);
                }
                ArrayList<Float> offsets = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    float offsetValue = ((Number) stop.position).floatValue();
                    offsets.add(Float.valueOf(offsetValue));
                }
                progressBrush = new GradientBrush(center, colors, offsets);
            } else {
                ColorStop[] stops = new ColorStop[4];
                Color atStart = new Color(arcColor);
                stops[0] = new ColorStop(posStart, atStart);
                Color atP1 = new Color(accent);
                stops[1] = new ColorStop(p1, atP1);
                Color atP2 = new Color(arcColor);
                stops[2] = new ColorStop(p2, atP2);
                Color atEnd = new Color(arcColor);
                stops[3] = new ColorStop(posEnd, atEnd);

                ArrayList<Color> colors = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    long colorVal = ((Color) stop.color).value;
                    Color stopColor = new Color(colorVal);
                    colors.add(stopColor);
                }

                ArrayList<Float> offsets = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    float offsetValue = ((Number) stop.position).floatValue();
                    offsets.add(Float.valueOf(offsetValue));
                }

                progressBrush = new GradientBrush(center, colors, offsets);
            }

            // Uses the same stop layout as the progress brush, with the shine colours.
            GradientBrush highlightBrush;
            if (full) {
                ColorStop[] stops = new ColorStop[2];
                Color atStart = new Color(shineDim);
                stops[0] = new ColorStop(posStart, atStart);
                Color atEnd = new Color(shineBright);
                stops[1] = new ColorStop(posEnd, atEnd);
                ArrayList<Color> colors = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    long colorVal = ((Color) stop.color).value;
                    Color stopColor = new Color(colorVal);
                    colors.add(stopColor);
                }
                ArrayList<Float> offsets = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    float offsetValue = ((Number) stop.position).floatValue();
                    offsets.add(Float.valueOf(offsetValue));
                }
                highlightBrush = new GradientBrush(center, colors, offsets);
            } else {
                ColorStop[] stops = new ColorStop[4];
                Color atStart = new Color(shineDim);
                stops[0] = new ColorStop(posStart, atStart);
                Color atP1 = new Color(shineBright);
                stops[1] = new ColorStop(p1, atP1);
                Color atP2 = new Color(shineDim);
                stops[2] = new ColorStop(p2, atP2);
                Color atEnd = new Color(shineDim);
                stops[3] = new ColorStop(posEnd, atEnd);
                ArrayList<Color> colors = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    long colorVal = ((Color) stop.color).value;
                    Color stopColor = new Color(colorVal);
                    colors.add(stopColor);
                }
                ArrayList<Float> offsets = new ArrayList(stops.length);
                for (int n = 0; n < stops.length; n++) {
                    ColorStop stop = stops[n];
                    float offsetValue = ((Number) stop.position).floatValue();
                    offsets.add(Float.valueOf(offsetValue));
                }
                highlightBrush = new GradientBrush(center, colors, offsets);
            }

            CanvasState state = ds.getDrawContext();
            long sizeTop = state.getSize();
            // The save/restore pair keeps the rotation local to the two arcs. The finally block
            // restores the canvas and size even if a draw throws, so the dots and knob are drawn
            // unrotated.
            state.getCanvas().save();

            try {
                Transform transformState = ((CanvasState) ((Holder) state.holder).value).getCanvas();
                // Rotate around the center so the arc starts at the computed offset
                transformState.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)));
                // Rotates about the centre by offset degrees: -90 for a partial arc, or fraction *
                // 360 - 90 for a full ring.
                transformState.rotate(offset);
                transformState.translate(-Float.intBitsToFloat((int) (center >> 32)), -Float.intBitsToFloat((int) (center & 4294967295L)));

                // Highlight first, then the progress arc on top, both sharing the same start and
                // sweep.
                if (drawnSweep > 0.0f) {
                    Stroke highlightStroke = new Stroke(highlightWidth, 0.0f, 1, 0, 26);
                    ds.drawArc(highlightBrush, arcStart, drawnSweep, topLeft, arcSize, highlightStroke);
                }
                if (drawnSweep > 0.0f) {
                    Stroke progressStroke = new Stroke(stroke, 0.0f, 1, 0, 26);
                    ds.drawArc(progressBrush, arcStart, drawnSweep, topLeft, arcSize, progressStroke);
                }
            } finally {
                Transform canvas = state.getCanvas();
                canvas.restore();
                state.setSize(sizeTop);
            }
        }

        // Dots sit evenly on a circle 42 dp inside the track centerline. Accent dots have a 3 dp
        // radius and the others 2 dp. A count of zero draws none.
        int count = this.ring.count;
        float r = radius - ds.toPx(42.0f);
        for (int dot = 0; dot < count; dot++) {
            int highlighted = dot < this.highlightCount ? 1 : 0;
            float u = ((float) dot) / count;
            float a = (6.2831855f * u) - 1.5707964f;
            float cx = Float.intBitsToFloat((int) (center >> 32)) + (((float) Math.cos(a)) * r);
            float cy = Float.intBitsToFloat((int) (center & 4294967295L)) + (((float) Math.sin(a)) * r);
            long dotColor = highlighted != 0 ? accent : clockPalette.inactiveDot;
            DrawScope.drawColorCircle(ds, dotColor, ds.toPx(highlighted != 0 ? 3.0f : 2.0f), ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(cy) & 4294967295L), null, 120);
        }

        // The knob is dimmed to 60% alpha only in dark mode while the ring reports inactive.
        int dimKnob = (this.dark && !this.ring.isActive()) ? 1 : 0;
        // The knob always sits at the fraction angle on the track centerline, even when progress
        // is zero and no arc is drawn.
        float endA = (fraction * 6.2831855f) - 1.5707964f;
        float handEndX = Float.intBitsToFloat((int) (center >> 32)) + (((float) Math.cos(endA)) * radius);
        float handEndY = Float.intBitsToFloat((int) (center & 4294967295L)) + (((float) Math.sin(endA)) * radius);

        // Knob layers, bottom to top: a 16 dp halo, a 12 dp core, a 10 dp fill, a 2 dp accent
        // outline and a 3 dp centre dot. Each is scaled by knobAlpha.
        float knobAlpha = dimKnob != 0 ? 0.6f : 1.0f;
        float haloAlpha = 0.15f * knobAlpha;
        long haloColor = Color.withAlpha(accent, haloAlpha);
        float haloRadius = ds.toPx(16.0f);
        long haloCenter = (Float.floatToRawIntBits(handEndY) & 4294967295L) | ((long) Float.floatToRawIntBits(handEndX) << 32);
        DrawScope.drawColorCircle(ds, haloColor, haloRadius, haloCenter, null, 120);

        long coreColor = Color.withAlpha(accent, 0.45f * knobAlpha);
        float coreRadius = ds.toPx(12.0f);
        // Only the core is shifted, 2 dp down, so it shows below the cap.
        float coreY = handEndY + ds.toPx(2.0f);
        long coreCenter = (Float.floatToRawIntBits(coreY) & 4294967295L) | ((long) Float.floatToRawIntBits(handEndX) << 32);
        DrawScope.drawColorCircle(ds, coreColor, coreRadius, coreCenter, null, 120);

        long capFill = Color.withAlpha(clockPalette.knobFill, knobAlpha);
        float capRadius = ds.toPx(10.0f);
        long capCenter = (Float.floatToRawIntBits(handEndY) & 4294967295L) | ((long) Float.floatToRawIntBits(handEndX) << 32);
        DrawScope.drawColorCircle(ds, capFill, capRadius, capCenter, null, 120);

        long capStroke = Color.withAlpha(accent, knobAlpha);
        float capStrokeRadius = ds.toPx(10.0f);
        long capStrokeCenter = (Float.floatToRawIntBits(handEndY) & 4294967295L) | ((long) Float.floatToRawIntBits(handEndX) << 32);
        DrawScope.drawColorCircle(ds, capStroke, capStrokeRadius, capStrokeCenter, new Stroke(ds.toPx(2.0f), 0.0f, 0, 0, 30), 104);

        long capDot = Color.withAlpha(accent, knobAlpha);
        float capDotRadius = ds.toPx(3.0f);
        long capDotCenter = (Float.floatToRawIntBits(handEndY) & 4294967295L) | ((long) Float.floatToRawIntBits(handEndX) << 32);
        DrawScope.drawColorCircle(ds, capDot, capDotRadius, capDotCenter, null, 120);

        float lvl = ((Number) this.levelSource.getValue()).floatValue();
        if (lvl > 0.0f) {
            float k = MathUtils.clamp(lvl, 0.0f, 1.0f);
            // localProgress reaches 1 at k = 0.63. E.g. k = 0.315 gives 0.5, coinR = 6 + 0.5 * 74
            // = 43 dp and a white alpha of 0.475. From k = 0.63 on, the white disc is skipped.
            float localProgress = MathUtils.clamp(k / 0.63f, 0.0f, 1.0f);
            float coinRadiusStart = ds.toPx(6.0f);
            float coinRadiusEnd = ds.toPx(80.0f) - ds.toPx(6.0f);
            float coinR = coinRadiusStart + (localProgress * coinRadiusEnd);
            float fill = 1.0f - localProgress;

            float haloA = 0.95f * (fill < 0.0f ? 0.0f : fill);
            if (haloA > 0.0f) {
                // The white centre fades to 45% of its alpha at mid radius and to clear at the
                // edge.
                ColorStop[] coinStops = new ColorStop[3];
                long white = Color.WHITE;

                long wA = Color.withAlpha(white, haloA);
                Color atStart = new Color(wA);
                coinStops[0] = new ColorStop(posStart, atStart);

                Float midStop = Float.valueOf(0.5f);
                long wB = Color.withAlpha(white, haloA * 0.45f);
                Color atMid = new Color(wB);
                coinStops[1] = new ColorStop(midStop, atMid);

                long wC = Color.withAlpha(white, 0.0f);
                Color atEnd = new Color(wC);
                coinStops[2] = new ColorStop(posEnd, atEnd);

                Brush coinFill = Gradients.radial(coinStops, center, coinR, 8);
                DrawScope.drawBrushCircle(ds, coinFill, coinR, center, 120);
            }

            float rimRadius = ds.toPx(32.0f) + radius;
            float rimWidthStart = ds.toPx(8.0f);
            float rimWidthEnd = ds.toPx(0.5f);
            float[] thresholds = Ticks.THRESHOLDS;
            // Reads the first three entries of Ticks.THRESHOLDS, one per wave. Each wave's m ramps
            // from 0 to 1 as k goes from its threshold to 1. The ring then grows from radius to
            // radius + 32 dp, thins from 8 to 0.5 dp and fades from 0.9 alpha. Halfway, m = 0.5
            // gives radius + 16 dp, 4.25 dp and 0.45.
            for (int wave = 0; wave < 3; wave++) {
                float tickLevel = thresholds[wave];
                float m = MathUtils.clamp((k - tickLevel) / (1.0f - tickLevel), 0.0f, 1.0f);
                // A wave is skipped while k is at or below its threshold.
                if (!(((double) m) <= 0.0d)) {
                    DrawScope.drawColorCircle(ds, Color.withAlpha(accent, (1.0f - m) * 0.9f),
                            ((rimRadius - radius) * m) + radius, center,
                            new Stroke((rimWidthEnd - rimWidthStart) * m + rimWidthStart, 0.0f, 0, 0, 30),
                            104);
                }
            }

            // Rises linearly to 1 at k = 0.12, then falls to 0 at k = 1, so alpha peaks at 0.5.
            // E.g. k = 0.06 or k = 0.56 both give 0.25.
            float edgeT = k < 0.12f ? k / 0.12f : (1.0f - k) / 0.88f;
            float edgeA = MathUtils.clamp(edgeT, 0.0f, 1.0f) * 0.5f;
            if (edgeA > 0.0f) {
                DrawScope.drawColorCircle(ds, Color.withAlpha(accent, edgeA), radius, center, new Stroke(stroke, 0.0f, 1, 0, 26), 104);
            }
        }

        // No result beyond drawing.
        return Unit.INSTANCE;
    }
}
