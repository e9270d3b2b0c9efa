package unnamed;

import android.view.HapticFeedbackConstants;

/** The timer screen's event effects and pulse ring levels, plus context-element and local-provider helpers. */
public final class Ticks {
    /** Levels of the launch pulse at which each of the three rings starts to spread. */
    public static final float[] THRESHOLDS = {0f, .25f, .5f};

    /** A new start event plays the launch animation (when enabled) with a confirm tick; a new error gets a reject tick. */
    public static void timerEffects(LaunchAnimationState state, Object error, Object event, Composer c, int changed) {
        if (event != null && !event.equals(state.lastEvent)) {
            state.lastEvent = event;
            state.buzz(HapticFeedbackConstants.CONFIRM);
            if (state.animate) state.play();
        }
        if (error != null && error != state.lastError) {
            state.lastError = error;
            state.buzz(HapticFeedbackConstants.REJECT);
        }
    }

    public static ContextElement plus(ContextElementBase e, ContextElement other) {
        return other == null ? e : other;
    }

    public static ContextElementBase elementFor(ContextElementBase e, ContextKey key) {
        return e.getKey() == key ? e : null;
    }

    public static ContextElement contextWithout(ContextElementBase e, ContextKey key) {
        return e.getKey() == key ? null : e;
    }

    public static void provide(LocalValue value, SlotContent content, Composer c, int changed) {
        Locals.provide(c, new LocalValue[]{value}, (ActionFunction) content);
    }

    public static void provideAll(LocalValue[] values, ActionFunction content, Composer c, int changed) {
        Locals.provide(c, values, content);
    }
}
