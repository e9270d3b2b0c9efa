/*
 * Builds the app's Compose UI from one class whose instances act as different callbacks, chosen by
 * kind. The shared root remembers one kind 1 instance built from the current activity. That
 * instance creates its view models, navigator, dial, orientation state and five dialog flags once,
 * and registers a back callback and a resume observer. Each root pass collects the settings, picks
 * dark or light colours and the stars, and then runs the kind 1 pass, which draws the back stack,
 * the top screen and dialogs 0–5. Kinds 2, 3, 4, 6, 7 and 8 hold that app instance in app and a
 * value in arg, and act on its state when invoked.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.ViewConfiguration;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import dev.dalvino.sleeptimer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The app root and its small lambdas, told apart by kind: 0 the root (theme colours from the
 * settings' theme, the touch metrics), 1 the app's state and screens (timer, settings and about on
 * the navigator's back stack, the last started entry shown) with its dialogs, 2 back, 3 open the
 * route arg, 4 a dialog choice or confirm, 5 an effect running the suspend body arg, 6 a dialog's
 * content, 7 closing a dialog, 8 drawing the stars.
 */
public final class MainContent implements ActionFunction, FloatProvider, Function1, SlotContent {
    /**
     * Root instance used as the content entry point. It holds no activity state and creates the
     * kind 1 app on its first composition.
     */
    public static final MainContent content = new MainContent(0, null, null);
    /**
     * Order must match ThemeMode's constants, because body marks the current theme by its ordinal
     * and a choice maps back through ThemeMode.values()[i].
     */
    static final int[] THEMES = {R.string.theme_system, R.string.theme_light, R.string.theme_dark};
    /**
     * Rows are dialogs 0–2 (theme, auto-rotate, screen-off method). Column i must be ordinal i of
     * ThemeMode, DisplayMode and ControlMode respectively.
     */
    static final int[][] CHOICES = {THEMES, {R.string.auto_rotate_system_title, R.string.auto_rotate_always_title, R.string.auto_rotate_portrait_title},
            {R.string.method_device_admin, R.string.method_accessibility, R.string.method_shizuku}};
    /**
     * Titles by dialog id 0–5. Ids 3 and 4 are the Shizuku prompts shown under the Wi-Fi and
     * Bluetooth titles, and id 5 is the missing-permissions dialog.
     */
    static final int[] TITLES = {R.string.theme_title, R.string.auto_rotate_title, R.string.method_title, R.string.wifi_off_title,
            R.string.bluetooth_off_title, R.string.missing_title};
    /**
     * Indexed by the ordinal of each Shizuku action listed in the error's PermissionState, so its
     * order must follow that enum's constants.
     */
    static final int[] ACTIONS = {R.string.screen_title, R.string.wifi_off_title, R.string.bluetooth_off_title};
    /**
     * Fixed seed, so the star field is drawn identically on every pass.
     */
    static final long STAR_SEED = 7;
    final int kind;
    /**
     * The app instance that the small lambdas act on. It is null for the root, for kind 1 and for
     * kind 5.
     */
    final MainContent app;
    final Object arg;
    ComponentActivity activity;
    SleepTimerViewModel viewModel;
    SettingsController settings;
    SettingsUiState ui;
    Navigator navigator;
    LaunchAnimationState timerState;
    RingModel ring;
    RotationValue rotation;
    /**
     * errors holds a WrappedValue whose null value means no error. A non-null value, read as a
     * PermissionState, opens dialog 5.
     */
    SnapshotState orientation, errors, events;
    /**
     * Open flags for dialogs 0–4. Dialog 5 is driven by errors instead.
     */
    SnapshotState[] dialogs;
    /**
     * Handed to an OrientationTracker for each back-stack entry. Kind 1 renders its last element
     * as the current screen.
     */
    final ArrayList visible = new ArrayList();
    OnBackPressedCallback back;
    /**
     * Recomputed on each root pass: true only for a dark theme with stars enabled in settings and
     * available for that theme.
     */
    boolean stars;

    MainContent(int kind, MainContent app, Object arg) {
        this.kind = kind;
        this.app = app;
        this.arg = arg;
        // Only kind 1 owns activity state. Every other kind keeps just kind, app and arg.
        if (kind != 1) return;
        activity = (ComponentActivity) arg;
        // The provider is scoped to the activity, so both view models outlive configuration
        // changes.
        ViewModelProvider p = new ViewModelProvider(activity);
        viewModel = p.get(SleepTimerViewModel.class);
        settings = p.get(SettingsController.class);
        navigator = new Navigator();
        timerState = new LaunchAnimationState(activity);
        ring = new RingModel(15);
        rotation = new RotationValue(0);
        orientation = new SnapshotState(ScreenOrientation.PORTRAIT);
        errors = new SnapshotState(new WrappedValue(null));
        events = new SnapshotState(new WrappedValue(null));
        dialogs = new SnapshotState[5];
        for (int i = 0; i < 5; i++) dialogs[i] = new SnapshotState(false);
        // Starts disabled. Kind 1 enables it only while more than one entry is stacked, so back on
        // the timer screen falls through to the activity's default handling.
        back = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() { navigator.back(); }
        };
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, back);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, e) -> {
            // Permissions are rechecked on every resume, which covers returning from the
            // accessibility or device admin screens that a dialog choice opens.
            if (e == Lifecycle.Event.ON_RESUME) settings.refreshPermissions();
        });
    }

    @Override
    public Object invoke(Object c0, Object changed) {
        // Kind 5 is an effect body rather than composable content. Both arguments go unchanged to
        // the ScaleSyncCoroutine before any Composer cast.
        if (kind == 5) return ((ScaleSyncCoroutine) arg).invoke(c0, changed);
        Composer c = (Composer) c0;
        switch (kind) {
            case 0: {
                Object o = c.rememberedValue();
                // The app instance is created once for this slot from the current Locals.context,
                // which must be a ComponentActivity. Its navigator, dial and dialog flags then
                // survive recomposition.
                if (o == Composers.EMPTY) c.updateRememberedValue(o = new MainContent(1, null, c.consume(Locals.context)));
                MainContent a = (MainContent) o;
                // The flow's current value seeds collect, so the first frame already has settings
                // instead of waiting for an emission.
                a.ui = (SettingsUiState) Ui.collect(c, a.settings.getUiState(), a.settings.getUiState().getValue()).getValue();
                ThemeMode t = (ThemeMode) Ui.collect(c, a.settings.getThemeMode(), a.ui.settings.theme).getValue();
                // && binds tighter than ||, so dark is Dark, or System while the configuration's
                // night bits equal UI_MODE_NIGHT_YES. Light is never dark.
                boolean dark = t == ThemeMode.Dark || t == ThemeMode.System
                        && (a.activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                a.stars = dark && a.ui.settings.starsEnabled && ThemeFeatures.of(t).starsAvailable;
                // Two nested providers around the app instance a: the outer supplies the dark or
                // light colour scheme, the inner the touch metrics from the activity's
                // ViewConfiguration.
                new SwitchLambda(0, 2, new LocalValue[]{Theme.colors.provides(dark ? ColorScheme.DARK : ColorScheme.LIGHT)},
                        new SwitchLambda(Locals.viewConfiguration.provides(new TouchMetrics(ViewConfiguration.get(a.activity))), a, 0)).invoke(c, 0);
                break;
            }
            case 1: {
                List stack = navigator.stack();
                // Back is intercepted only when there is a screen to pop.
                back.setEnabled(stack.size() > 1);
                Ui.box(c, Ui.background(SizeModifiers.fillMaxSize, Theme.colorScheme(c).background, 0), Alignments.center);
                // The group key changes with stars, so turning them on or off swaps the canvas
                // group instead of reusing its slots.
                c.startReplaceGroup(stars ? 1 : 0);
                if (stars) Ui.canvas(c, SizeModifiers.fillMaxSize, new MainContent(8, this, null));
                c.endGroup(false);
                for (Object e : stack) {
                    // Keyed by entry identity, so popping one entry leaves every other entry's
                    // disposable attached to its own entry.
                    c.startReplaceGroup(System.identityHashCode(e));
                    Ui.disposable(c, e, new OrientationTracker((NavBackStackEntry) e, visible, false));
                    c.endGroup(false);
                }
                // Precondition: visible is non-empty at this point, or get(-1) throws.
                NavBackStackEntry top = (NavBackStackEntry) visible.get(visible.size() - 1);
                // Keyed by route hash, so switching screens discards the previous screen's
                // remembered state.
                c.startReplaceGroup(top.destination.route.hashCode());
                new SwitchLambda(0, 0, this, top).invoke(c, 0);
                c.endGroup(false);
                for (int id = 0; id < 6; id++) dialog(c, id);
                c.endGroup(true);
                break;
            }
            default:
                body(c, (Integer) arg);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        MainContent a = app;
        switch (kind) {
            case 2: a.navigator.back(); break;
            case 3: a.navigator.navigate((String) arg); break;
            case 4: {
                // Choice codes: id*3+i for the three options of dialogs 0–2 (codes 0–8), and 9+id
                // for the action buttons of dialogs 3–5 (codes 12–14). For example, code 7 is
                // dialog 2 with i = 1, which is ControlMode.values()[1].
                int code = (Integer) arg, i = code % 3;
                SettingsController s = a.settings;
                if (code < 3) s.setTheme(ThemeMode.values()[i]);
                else if (code < 6) s.setAutoRotate(DisplayMode.values()[i]);
                else if (code < 9) {
                    // Picking a method also turns screen-off on, then starts only the grant that
                    // this method still lacks.
                    ControlMode m = ControlMode.values()[i];
                    s.setScreenOffMethod(m);
                    s.setScreenOffEnabled(true);
                    if (m == ControlMode.DeviceAdmin && !a.ui.hardModeGranted) a.activity.startActivity(new DeviceAdminController(a.activity).enableIntent());
                    else if (m == ControlMode.Accessibility && !a.ui.accessibilityGranted) a.activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    else if (m == ControlMode.Shizuku && !s.isShizukuReady()) s.requestShizukuPermission();
                } else if (code < 14) s.requestShizukuPermission();
                else a.navigator.navigate("settings");
                // Closes the dialog the code came from: codes 0–8 close code/3 and codes 12–14
                // close code-9. For example, code 14 closes dialog 5 by clearing errors.
                a.close(code < 9 ? code / 3 : code - 9);
                break;
            }
            default: a.close((Integer) arg);
        }
        return Unit.INSTANCE;
    }

    /** The screen of a back-stack entry's route. */
    @Override
    public Object render(Object entry, Composer c, int changed) {
        String route = ((NavBackStackEntry) entry).destination.route;
        if (route.equals("settings")) {
            // The same tag, "shizuku" until Shizuku is ready and null after, fills two parameters.
            String tag = settings.isShizukuReady() ? null : "shizuku";
            // Dialog 0's flag is wrapped in a StateSetter while flags 1–4 are passed directly.
            // Back uses a kind 2 lambda and the about row a kind 3 lambda.
            new SettingsScreenContent(new MainContent(2, this, null), ui, new StateSetter(dialogs[0], 4), settings, tag, tag,
                    new MainContent(3, this, "about"), dialogs[1], dialogs[2], dialogs[3], dialogs[4]).invoke(null, c, 0);
        } else if (route.equals("about")) {
            Ui.column(c, ComposeHelpers.withInsetsPadding(SizeModifiers.fillMaxSize, InsetsHelpers.systemBars(c)), Alignments.START);
            ComposeHelpers.topBar(string(R.string.about_entry_title), new MainContent(2, this, null), null, c, 0);
            Ui.text(c, string(R.string.app_name), Paddings.padding(EmptyModifier.INSTANCE, 24, 16, 24, 8),
                    ((TextStyles) c.consume(TextStyleLocals.current)).title, 0);
            Ui.text(c, string(R.string.about_text), Paddings.padding(EmptyModifier.INSTANCE, 24, 0, 24, 0), null, 0);
            // Closes the column opened at the start of this branch.
            c.endGroup(true);
        } else {
            // Any route other than settings and about, timer included, shows the timer screen.
            timer(c);
        }
        return Unit.INSTANCE;
    }

    /** Draws the stars: small dots at fixed places, the same on every pass. */
    @Override
    public Object invoke(Object scope) {
        DrawScope d = (DrawScope) scope;
        // A fresh Random with the same seed replays the same sequence, so each star keeps its
        // place relative to the canvas size on every redraw.
        java.util.Random random = new java.util.Random(STAR_SEED);
        long size = d.getSize();
        for (int i = 0; i < 60; i++) {
            // Java evaluates arguments left to right, so each star takes four floats in order:
            // alpha .3–.8, radius .5–1.5 passed through toPx, then x and y as fractions of the
            // size. Reordering these calls moves every star.
            DrawScope.drawColorCircle(d, Color.withAlpha(Color.WHITE, .3f + .5f * random.nextFloat()), d.toPx(.5f + random.nextFloat()),
                    SizeMath.pack(random.nextFloat() * SizeMath.x(size), random.nextFloat() * SizeMath.y(size)), null, 0);
        }
        return Unit.INSTANCE;
    }

    void close(int id) {
        // Ids 0–4 clear their flag. Any other id, which here means 5, clears errors through
        // ErrorDismissHandler, and that closes the error dialog.
        if (id < 5) dialogs[id].setValue(false); else new ErrorDismissHandler(errors, 1).invoke();
    }

    String string(int id) { return activity.getString(id); }

    void timer(Composer c) {
        ReadOnlyFlow f = viewModel.getScreenState();
        TimerScreenState t = (TimerScreenState) Ui.collect(c, f, f.getValue()).getValue();
        SleepSettings s = ui.settings;
        TimerStatus st = t.getStatus();
        boolean running = st instanceof TimerRunningStatus;
        // While the timer runs, the dial shows the remaining time converted by TimeUtils.toInt.
        // Otherwise it shows the chosen minutes.
        int shown = running ? TimeUtils.toInt(((TimerRunningStatus) st).remainingMillis) : t.getMinutes();
        // Keyed on shown, so the ring is resynced each time the displayed minutes change during a
        // countdown.
        Ui.effect(c, shown, new MainContent(5, null, new ScaleSyncCoroutine(ring, new MinutesValue(shown), null, 11)));
        // Always rotates. System rotates only when ACCELEROMETER_ROTATION is 1, and the setting
        // defaults to 0 when absent. Any other mode does not rotate.
        boolean rotate = s.autoRotate == DisplayMode.Always || s.autoRotate == DisplayMode.System
                && Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        // Keyed on rotate, so the tracker is disposed and recreated whenever that decision flips.
        Ui.disposable(c, rotate, new OrientationTracker(rotate, orientation, activity));
        Object o = orientation.getValue();
        // Keyed on the orientation value, so rotation is resynced after each change.
        Ui.effect(c, o, new MainContent(5, null, new ScaleSyncCoroutine(o, rotation, null, 8)));
        // Copied onto the shared timer state on every pass, so a settings change reaches it at the
        // next recomposition.
        timerState.animate = s.launchAnimationEnabled;
        timerState.haptic = s.hapticEnabled;
        Ui.boxWithConstraints(c, SizeModifiers.fillMaxSize, Alignments.center, new TimerScreenContent(running, timerState,
                new MainContent(3, this, "settings"), rotation.getValue(), shown, activity, running, viewModel, navigator,
                new SnapshotState(new TimerSettings(s.hapticEnabled, s.extendDuration)), ring, new SnapshotState(st), events, 12, errors));
    }

    void dialog(Composer c, int id) {
        // Ids below 5 read their flag. Id 5 counts as open while errors holds a non-null value.
        Object v = id < 5 ? dialogs[id].getValue() : ((WrappedValue) errors.getValue()).value != null;
        boolean open = (Boolean) v;
        // Keys 2*id and 2*id+1 keep each dialog's closed and open groups apart. For example,
        // dialog 3 uses 6 when closed and 7 when open.
        c.startReplaceGroup(id * 2 + (open ? 1 : 0));
        if (open) {
            // The kind 7 lambda closes this id when invoked.
            Ui.dialog(c, new MainContent(7, this, id));
            // The content is a kind 6 instance, which composes body for this id.
            new DialogContentLambda(new ContentScope(new MainContent(6, this, id)), EmptyModifier.INSTANCE, 0, 0).invoke(c, 0);
            c.endGroup(true);
        }
        c.endGroup(false);
    }

    /** A dialog's title, then three choices (0 theme, 1 auto-rotate, 2 screen-off method) or a list of what is needed, then its buttons. */
    void body(Composer c, int id) {
        MainContent a = app;
        SleepSettings s = a.ui.settings;
        Ui.text(c, a.string(TITLES[id]), Paddings.padding(EmptyModifier.INSTANCE, 0, 0, 0, 16), ((TextStyles) c.consume(TextStyleLocals.current)).title, 0);
        if (id < 3) {
            // The filled circle goes on the row whose index equals the current setting's ordinal
            // for this dialog.
            int sel = (id == 0 ? s.theme : id == 1 ? s.autoRotate : (Enum) s.screenOffMethod).ordinal();
            for (int i = 0; i < 3; i++) {
                // Each row's click is a kind 4 lambda with code id*3+i.
                Ui.text(c, (i == sel ? "\u25C9  " : "\u25CB  ") + a.string(CHOICES[id][i]),
                        Ui.clickable(Paddings.padding(EmptyModifier.INSTANCE, 0, 12, 0, 12), new MainContent(4, a, id * 3 + i)), null, 0);
            }
        } else {
            ArrayList<String> lines = new ArrayList<>();
            // Dialogs 3 and 4 only say that Shizuku is needed. Dialog 5 lists each missing grant
            // from the PermissionState in errors.
            if (id < 5) {
                lines.add(a.string(R.string.shizuku_needed));
            } else {
                // Relies on dialog 5 being composed only while errors holds a PermissionState.
                PermissionState p = (PermissionState) ((WrappedValue) a.errors.getValue()).value;
                if (p.getDeviceAdminMissing()) lines.add(a.string(R.string.missing_device_admin));
                if (p.getAccessibilityMissing()) lines.add(a.string(R.string.missing_accessibility));
                for (Object x : p.getShizukuActions()) lines.add(a.activity.getString(R.string.missing_shizuku, a.string(ACTIONS[((Enum) x).ordinal()])));
            }
            // Only dialog 5 gets a heading, and the hint differs between the Shizuku and
            // missing-permission cases.
            new SwitchLambda(id < 5 ? R.string.shizuku_hint : R.string.missing_hint, 3, lines, id < 5 ? null : a.string(R.string.missing_heading)).invoke(c, 0);
        }
        Ui.row(c, Paddings.padding(EmptyModifier.INSTANCE, 0, 16, 0, 0), Alignments.centerVertically);
        Modifier m = Paddings.padding(EmptyModifier.INSTANCE, 0, 0, 8, 0);
        // Only dialogs 3–5 get an action button, with code 9+id: grant for 3 and 4, open settings
        // for 5.
        if (id > 2) Ui.button(c, a.string(id < 5 ? R.string.grant : R.string.open_settings), m, new MainContent(4, a, 9 + id), true);
        // Close is a kind 7 lambda, the same one that dismissing the dialog runs.
        Ui.button(c, a.string(R.string.close), m, new MainContent(7, a, id), true);
        c.endGroup(true);
    }
}
