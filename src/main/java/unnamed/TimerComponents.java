package unnamed;

import dev.dalvino.sleeptimer.R;

/** The timer screen's header (title and settings button), its box with constraints and its -/start-stop/+ controls. */
public final class TimerComponents {
    /** The settings button works only while enabled; it turns with the UI angle. */
    public static void header(ClickAction onSettings, float angle, boolean enabled, Composer c, int changed) {
        Ui.row(c, Paddings.padding(SizeModifiers.fillMaxWidth, 24, 16, 12, 0), Alignments.centerVertically);
        TextStyles styles = (TextStyles) c.consume(TextStyleLocals.current);
        Ui.text(c, StringResources.get(R.string.app_name, c), EmptyModifier.INSTANCE.then(new WeightModifier(1, true)), styles.title, 0);
        Modifier m = Extensions.withLayer(Paddings.padding(EmptyModifier.INSTANCE, 12, 12, 12, 12), new AngleLambda(angle, 0));
        Ui.text(c, "\u2699", enabled ? Ui.clickable(m, onSettings) : m, styles.title, enabled ? 0 : Theme.colorScheme(c).secondaryText);
        c.endGroup(true);
    }

    public static void box(Modifier m, Alignment2D alignment, Object content, Composer c, int changed) {
        Ui.boxWithConstraints(c, m, alignment, (ActionFunction3) content);
    }

    /**
     * running: the timer runs and the launch animation is over (stop works); busy: running or
     * animating (stop shows instead of start); animating: -/+ wait.
     */
    public static void controls(boolean running, boolean busy, boolean animating, boolean haptic, float angle, ClickAction onStart,
                                ClickAction onDecrease, ClickAction onIncrease, boolean canDecrease, boolean canIncrease,
                                ClickAction onStop, ResultCallback onDismiss, Composer c, int changed) {
        Ui.row(c, EmptyModifier.INSTANCE, Alignments.centerVertically);
        Modifier m = Extensions.withLayer(Paddings.padding(EmptyModifier.INSTANCE, 8, 0, 8, 0), new AngleLambda(angle, 1));
        Ui.button(c, "\u2212", m, onDecrease, canDecrease && !animating);
        if (busy) Ui.button(c, StringResources.get(R.string.stop, c), m, onStop, running);
        else Ui.button(c, StringResources.get(R.string.start, c), m, onStart, true);
        Ui.button(c, "+", m, onIncrease, canIncrease && !animating);
        c.endGroup(true);
    }
}
