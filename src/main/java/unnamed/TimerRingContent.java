/*
 * Composable content for the ring box. It remembers a size state starting at 0L and a visibility
 * state kept equal to !running. It remembers a TimeState, rebuilt when the ring or the view model
 * instance changes. It chooses clock colours from whether the colour scheme is dark. It then
 * builds a TimePickerLayout from these and the stored fields and invokes it in the same scope and
 * composer. Passing !running as its flag makes the dial take drags only while stopped.
 */
package unnamed;

import kotlin.Unit;

/**
 * The ring box's content: the time picker (dial, minutes in the centre, the end time below), in
 * this theme's clock colours. The dial takes drags and shows its numbers only while the timer is
 * not running.
 */
public final class TimerRingContent implements ComposableLambda {
    public final float angle, width, height, spacing;
    public final SleepTimerViewModel viewModel;
    public final RingModel ring;
    public final boolean running;
    public final LaunchAnimationState timerState;
    public final String end;
    public final TextStyleSpec style;

    public TimerRingContent(float angle, float width, float height, MutableValueState sleepEvents, SleepTimerViewModel viewModel, RingModel ring,
                            boolean running, float spacing, LaunchAnimationState timerState, int minutes, MutableValueState settings, String end,
                            TextStyleSpec style) {
        this.angle = angle;
        this.width = width;
        this.height = height;
        this.viewModel = viewModel;
        this.ring = ring;
        this.running = running;
        this.spacing = spacing;
        this.timerState = timerState;
        this.end = end;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        SnapshotState size = Ui.state(composer, 0L);
        SnapshotState visibility = Ui.state(composer, new VisibilityState(true));
        // Writes only on a mismatch, so recompositions where the visibility already matches do not
        // trigger another write.
        if (((VisibilityState) visibility.getValue()).visible == running) visibility.setValue(new VisibilityState(!running));
        // The non-short-circuit | makes both changedInstance calls run every time, so the composer
        // records both slots. With ||, the second check would be skipped whenever the first was
        // true.
        boolean timeChanged = composer.changedInstance(ring) | composer.changedInstance(viewModel);
        Object time = composer.rememberedValue();
        // EMPTY marks the first composition, when nothing has been remembered yet.
        if (timeChanged || time == Composers.EMPTY) composer.updateRememberedValue(time = new TimeState(ring, viewModel));
        boolean dark = Theme.colorScheme(composer) == ColorScheme.DARK;
        // DialColors takes the light or dark clock colours, and the secondary text style is read
        // from the current composition local.
        new TimePickerLayout(angle, width, height, size, (TimeState) time, new DialColors(ClockColors.of(dark), dark, ring, timerState), !running,
                spacing, new StyleHolder(((TextStyles) composer.consume(TextStyleLocals.current)).secondary), ring.counter.get(), visibility, end, style)
                .invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
