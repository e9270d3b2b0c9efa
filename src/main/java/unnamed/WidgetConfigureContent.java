/*
 * Draws the widget configure screen and also serves as each callback the screen needs, with one
 * object per role. The kind-0 screen instance owns the snapshot states. Each callback object
 * points back at it through screen and reads or changes those states when invoked. On composition,
 * an effect collects the view model's config into widget, and the loaded fixed-duration flag is
 * copied into useFixed once. Save stays disabled until loading is done, and then launches a
 * coroutine in the view model's scope that stores the config and finishes the activity.
 */
package unnamed;

import android.app.Activity;

import dev.dalvino.sleeptimer.R;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The widget configure screen and its small lambdas, told apart by kind: 0 the screen, 1 the
 * fixed-duration switch (and its row), 2 fewer minutes, 3 more minutes, 4 save, 5 an effect running a
 * ScaleSyncCoroutine body, 6 an effect collecting the widget's state.
 */
public final class WidgetConfigureContent implements ActionFunction, ValueCallback, ClickAction {
    /**
     * Minutes added or removed by each -/+ press. Results are clamped to 1..240, the same range
     * WidgetRepository.save coerces to.
     */
    static final int STEP = 5;
    final int kind;
    final WidgetConfigureContent screen;
    final Object arg;
    AppWidgetViewModel viewModel;
    Activity activity;
    RingModel ring;
    SnapshotState widget, useFixed, loadState, lines;

    public WidgetConfigureContent(AppWidgetViewModel viewModel, Activity activity) {
        this(0, null, null);
        this.viewModel = viewModel;
        this.activity = activity;
        // The dial starts at WidgetConfig's default minutes until the loaded config reaches it
        // through the sync effect.
        ring = new RingModel(new WidgetConfig().getMinutes());
        widget = new SnapshotState(null);
        useFixed = new SnapshotState(false);
        loadState = new SnapshotState(LoadState.Loading);
        // Until loading finishes, the text lines hold a single loading message.
        lines = new SnapshotState(Collections.singletonList(activity.getString(R.string.widget_loading)));
    }

    /**
     * Callback objects leave viewModel, activity and the states null and reach them only through
     * screen. Kinds 1 to 4 therefore need a non-null screen, and kinds 5 and 6 need arg.
     */
    WidgetConfigureContent(int kind, WidgetConfigureContent screen, Object arg) {
        this.kind = kind;
        this.screen = screen;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Effect kinds skip composition entirely and pass the effect's coroutine arguments
        // straight to the wrapped body.
        if (kind == 5) return ((ScaleSyncCoroutine) arg).invoke(first, second);
        if (kind == 6) return ((WidgetTimerSuspendLambda) arg).run((Continuation) second);
        Composer c = (Composer) first;
        Ui.effect(c, viewModel, new WidgetConfigureContent(6, null, new WidgetTimerSuspendLambda(viewModel.config, widget, 0)));
        Object state = widget.getValue();
        // useFixedDuration is copied only on the first composition after loading. Once loadState
        // is Ready, later toggles by the user are not overwritten by the stored value.
        if (state instanceof ConfiguredState && loadState.getValue() != LoadState.Ready) {
            useFixed.setValue(((ConfiguredState) state).useFixedDuration);
            loadState.setValue(LoadState.Ready);
        }
        // The dial follows the loaded config, and the loading line goes once it is loaded.
        Ui.effect(c, state, new WidgetConfigureContent(5, null, new ScaleSyncCoroutine(ring, widget, null, 6)));
        Ui.effect(c, loadState.getValue(), new WidgetConfigureContent(5, null, new ScaleSyncCoroutine(lines, loadState, null, 7)));
        ColorScheme colors = Theme.colorScheme(c);
        Ui.column(c, Paddings.padding(ChannelFactory.insetsPadding(Ui.background(SizeModifiers.fillMaxSize, colors.background, 0), InsetsHelpers.systemBars(c)), 24, 24, 24, 24), Alignments.centerHorizontally);
        Ui.text(c, activity.getString(R.string.widget_configure_title), EmptyModifier.INSTANCE, null, 0);
        for (Object line : (List) lines.getValue()) {
            Ui.text(c, (String) line, EmptyModifier.INSTANCE, null, colors.secondaryText);
        }
        boolean fixed = (Boolean) useFixed.getValue();
        // A click on the row runs invoke(), which flips useFixed. A one-argument call to the same
        // kind sets the given value directly.
        Ui.row(c, Ui.clickable(EmptyModifier.INSTANCE, new WidgetConfigureContent(1, this, null)), Alignments.centerVertically);
        Ui.text(c, activity.getString(R.string.widget_fixed_duration), EmptyModifier.INSTANCE, null, 0);
        Ui.toggle(c, EmptyModifier.INSTANCE, fixed, new WidgetConfigureContent(1, this, null), true);
        c.endGroup(true);
        Ui.row(c, EmptyModifier.INSTANCE, Alignments.centerVertically);
        // The -/+ buttons are enabled only while a fixed duration is chosen.
        Ui.button(c, "−", EmptyModifier.INSTANCE, new WidgetConfigureContent(2, this, null), fixed);
        Ui.text(c, activity.getString(R.string.widget_minutes, ring.selectedMinutes.getIntValue()), Paddings.padding(EmptyModifier.INSTANCE, 16, 0, 0), null, 0);
        Ui.button(c, "+", EmptyModifier.INSTANCE, new WidgetConfigureContent(3, this, null), fixed);
        c.endGroup(true);
        // The flow's current value is used as the starting value, so the default-duration hint can
        // appear on the first frame if settings are already loaded.
        AppSettings settings = (AppSettings) Ui.collect(c, viewModel.settings, viewModel.settings.getValue()).getValue();
        if (!fixed && settings != null) {
            Ui.text(c, activity.getString(R.string.widget_default_duration, settings.getWidgetDefaultMinutes()), EmptyModifier.INSTANCE, null, colors.secondaryText);
        }
        // Save stays disabled until the loaded config has been applied. An early tap therefore
        // cannot store the default values over the saved config.
        Ui.button(c, activity.getString(R.string.widget_save), EmptyModifier.INSTANCE, new WidgetConfigureContent(4, this, null), loadState.getValue() == LoadState.Ready);
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        // Writes to the screen's state, not this object's, so screen must be set. Kind 1 also
        // reaches here through its flip.
        screen.useFixed.setValue(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return invoke(!(Boolean) screen.useFixed.getValue());
        } else if (kind == 4) {
            // Built from the current dial counter and the switch. For example, counter 20 with the
            // switch on saves WidgetConfig(20, true).
            WidgetConfig config = new WidgetConfig(screen.ring.counter.get(), (Boolean) screen.useFixed.getValue());
            Utilities.launch(Extensions.scopeOf(screen.viewModel), null, new SaveWidgetConfig(screen.viewModel, config, screen.activity), 3);
        } else {
            // Kinds 2 and 3 step by STEP and then clamp. From 3, minus gives -2, which becomes 1.
            // From 238, plus gives 243, which becomes 240.
            screen.ring.setValue(MathUtils.coerceIn(screen.ring.counter.get() + (kind == 2 ? -STEP : STEP), 1, 240));
        }
        return kotlin.Unit.INSTANCE;
    }
}
