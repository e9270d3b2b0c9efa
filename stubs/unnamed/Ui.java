package unnamed;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import kotlinx.coroutines.flow.Flow;

/** Stand-in for the toolkit's foundation and material composables (Column, Row, Box, Text, Button, Switch, Icon, Canvas, Dialog), their modifiers and remember/effect helpers. */
public final class Ui {
    /** Opens a column node; close it with c.endGroup(true). */
    public static void column(Composer c, Modifier m, LayoutAlignment horizontal) {
        c.container(-10, 1, horizontal.gravity, m);
    }

    /** Opens a row node; close it with c.endGroup(true). */
    public static void row(Composer c, Modifier m, LayoutAlignment vertical) {
        c.container(-11, 0, vertical.gravity, m);
    }

    /** Opens a box node; close it with c.endGroup(true). */
    public static void box(Composer c, Modifier m, Alignment2D contentAlignment) {
        c.container(-12, 2, ((LayoutAlignment) contentAlignment).gravity, m);
    }

    /** A box whose content gets (ConstraintsScope, c, 0) with its last inner size (else the display's). */
    public static void boxWithConstraints(Composer c, Modifier m, Alignment2D contentAlignment, ActionFunction3 content) {
        Composer.Group g = c.container(-13, 2, ((LayoutAlignment) contentAlignment).gravity, m);
        g.watch = true;
        View v = g.view;
        DisplayMetrics dm = c.context.getResources().getDisplayMetrics();
        int w = v.getWidth() > 0 ? v.getWidth() - v.getPaddingLeft() - v.getPaddingRight() : dm.widthPixels;
        int h = v.getHeight() > 0 ? v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() : dm.heightPixels;
        content.invoke(new ConstraintsScope(ConstraintsUtils.makeConstraints(0, w, 0, h), (Density) c.consume(Locals.density)), c, 0);
        c.endGroup(true);
    }

    /** Opens a column shown in a dialog window; close it with c.endGroup(true). Back or an outside tap calls onDismiss. */
    public static void dialog(Composer c, ClickAction onDismiss) {
        Composer.Group g = c.container(-14, 1, Gravity.START, Paddings.padding(background(null, Theme.colorScheme(c).surface, 28), 24, 24, 0));
        g.kind = 6;
        g.data = onDismiss;
    }

    public static void text(Composer c, String s, Modifier m, TextStyle style, long color) {
        TextView v = (TextView) c.leaf(1, m);
        TextStyle t = style != null ? style : ((TextStyles) c.consume(TextStyleLocals.current)).primary;
        v.setText(s);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, t.fontSize);
        v.setTypeface(null, t.bold ? Typeface.BOLD : Typeface.NORMAL);
        v.setTextColor(Color.toArgb(color != 0 ? color : t.color != 0 ? t.color : Theme.colorScheme(c).textColor));
        c.endGroup(true);
    }

    public static void button(Composer c, String label, Modifier m, ClickAction onClick, boolean enabled) {
        ColorScheme s = Theme.colorScheme(c);
        Button b = (Button) c.leaf(2, Paddings.padding(background(m, s.primary, 20), 20, 8, 0));
        b.setText(label);
        b.setAllCaps(false);
        b.setTextColor(Color.toArgb(s.onPrimary));
        b.setEnabled(enabled);
        b.setAlpha(enabled ? 1 : .5f);
        b.setOnClickListener(x -> onClick.invoke());
        c.endGroup(true);
    }

    /** A Switch; a flip calls onChange with a Boolean, and the next pass shows the state again. */
    public static void toggle(Composer c, Modifier m, boolean checked, ValueCallback onChange, boolean enabled) {
        Switch w = (Switch) c.leaf(3, m);
        w.setOnCheckedChangeListener(null);
        w.setChecked(checked);
        w.setEnabled(enabled);
        w.setOnCheckedChangeListener((x, on) -> {
            onChange.invoke(on);
            Recomposer.invalidate();
        });
        c.endGroup(true);
    }

    /** An icon, 24dp unless sized, in tint (0 = the text colour). */
    public static void icon(Composer c, VectorIcon icon, Modifier m, long tint) {
        long t = tint != 0 ? tint : Theme.colorScheme(c).textColor;
        draw(c, m, ds -> icon.draw((DrawScope) ds, t), 24);
    }

    /** A canvas: draw gets a DrawScope on every draw. */
    public static void canvas(Composer c, Modifier m, Function1 draw) {
        draw(c, m, draw, 0);
    }

    static void draw(Composer c, Modifier m, Function1 draw, int sizeDp) {
        DrawView v = (DrawView) c.leaf(4, m);
        v.draw = draw;
        v.sizeDp = sizeDp;
        v.invalidate();
        c.endGroup(true);
    }

    public static ModifierChain clickable(Modifier m, ClickAction onClick) {
        return new ModifierElement(m, ModifierElement.CLICK, 0, 0, 0, 0, onClick);
    }

    public static ModifierChain background(Modifier m, long color, float cornerDp) {
        return new ModifierElement(m, ModifierElement.BG, cornerDp, 0, 0, 0, color);
    }

    /** onEvent gets each android MotionEvent and returns Boolean true when it consumes it. */
    public static ModifierChain onTouch(Modifier m, Function1 onEvent) {
        return new ModifierElement(m, ModifierElement.TOUCH, 0, 0, 0, 0, onEvent);
    }

    /** remember { SnapshotState(initial) }. */
    public static SnapshotState state(Composer c, Object initial) {
        Object o = c.rememberedValue();
        if (o == Composers.EMPTY) c.updateRememberedValue(o = new SnapshotState(initial));
        return (SnapshotState) o;
    }

    /** collectAsState: a remembered state fed by collecting flow on the main dispatcher. */
    public static SnapshotState collect(Composer c, Flow flow, Object initial) {
        SnapshotState s = state(c, initial);
        Effect.slot(c, 3, flow, flow, s);
        return s;
    }

    /** LaunchedEffect(key): block runs as a suspend lambda (CoroutineScope, Continuation) on the main dispatcher. */
    public static void effect(Composer c, Object key, kotlin.jvm.functions.Function2 block) {
        Effect.slot(c, 0, key, block, null);
    }

    /** DisposableEffect(key): body gets an EffectScope and returns a DisposableHandle. */
    public static void disposable(Composer c, Object key, Function1 body) {
        Effect.slot(c, 1, key, body, null);
    }
}
