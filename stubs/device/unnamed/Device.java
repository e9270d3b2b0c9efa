/*
 * Plays a script of user steps against the app under Robolectric. run boots MainActivity and, for
 * each non-blank line not starting with #, calls act with the first word as the verb and the rest
 * as its argument, then show. act ends with settle, which loops until three quiet rounds. In each
 * round it starts queued service intents, keeps the last activity intent the app opened for allow,
 * and destroys services that stopped themselves. The activity field is shared: widget add swaps in
 * the configure activity, and settle swaps a new MainActivity back in once that activity finishes.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import dev.dalvino.sleeptimer.MainActivity;
import dev.dalvino.sleeptimer.core.service.screen.LockAccessibilityService;
import dev.dalvino.sleeptimer.widget.SleepTimerWidgetProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * Device stand-in: boots the app under Robolectric, starts the services it asks for as the system
 * would, plays a script of user actions (-Dscript=FILE, one a line) and after each step prints the
 * screen (and an open dialog), the notification, the widgets and the phone's state, and writes a PNG of the
 * screen (-Dout=DIR). It plays the phone's device-admin and accessibility screens that the app opens (`allow`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<Integer> widgets = new ArrayList<>();
    private final File shellLog = new File(System.getenv().getOrDefault("SHELL_LOG", "/tmp/shell-commands.log"));
    private int shellLines;
    private Intent phoneScreen;
    private LockAccessibilityService accessibility;
    private ActivityController<? extends Activity> activity;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private SensorManager sensors;
    private Application app;
    private String out;
    private int step;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out = System.getProperty("out", "target/device");
        Files.createDirectories(Paths.get(out));
        shellLog.delete();
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0); // Android's default media volume
        ShizukuServer.start(app.getPackageName());
        sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        show("start");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script", "start/sample.script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            act(line.split(" ", 2)[0], line.contains(" ") ? line.split(" ", 2)[1] : "");
            show(line);
        }
        activity.pause().stop().destroy();
    }

    private void act(String verb, String arg) throws Exception {
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : activity.get().getWindow()).getDecorView();
        switch (verb) {
            case "tap": click(find(root, arg, true)); break;
            case "type": ((EditText) root.findFocus()).setText(arg); break;
            case "back": if (dialog != null) dialog.onBackPressed(); else activity.get().onBackPressed(); break;
            case "scroll": scroll(root); break;
            case "dial": dial((ViewGroup) find(root, "min", false).getParent(), Integer.parseInt(arg)); break;
            case "wait": ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MINUTES); break;
            case "rotate": shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    arg.equals("port") ? new float[]{0, 9.81f, 0} : new float[]{9.81f, 0, 0}).build()); break;
            case "notification": send(action(arg)); break;
            case "widget": widget(arg); break;
            case "allow": allow(); break;
            default: throw new IllegalArgumentException("Unknown step: " + verb);
        }
        settle();
    }

    /** Answers the phone's screen that the app opened last as a user who agrees would, then returns to the app. */
    private void allow() {
        String action = phoneScreen == null ? "" : phoneScreen.getAction();
        if (DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN.equals(action)) {
            // The admin turns active at once, with no confirmation screen shown, and the app then
            // gets the enabled broadcast.
            ComponentName admin = phoneScreen.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
            shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin);
            app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        } else if (Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(action)) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    new ComponentName(app, LockAccessibilityService.class).flattenToString());
            accessibility = Robolectric.setupService(LockAccessibilityService.class);
            accessibility.onServiceConnected();
        } else {
            throw new IllegalArgumentException("The app opened no device-admin or accessibility screen to allow");
        }
        phoneScreen = null;
        activity.pause().resume();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Scrolls the first scrolling list down by its height. */
    private static boolean scroll(View view) {
        if (view instanceof ScrollView) {
            view.scrollBy(0, view.getHeight());
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scroll(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Drags a finger round the dial (6 degrees a minute) from the minutes its label shows to the given ones, landing a little inside the path. */
    private static void dial(ViewGroup label, int minutes) {
        View dial = (View) label.getParent();
        int from = Integer.parseInt(((TextView) label.getChildAt(0)).getText().toString());
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int steps = Math.abs(minutes - from) + 1;
        for (int i = 0; i <= steps; i++) {
            double a = Math.toRadians(6 * (from + (minutes - from) * Math.min(i, steps - 1) / (double) (steps - 1)));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float r = i == 0 ? .6f : .8f;
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, cx + cx * r * (float) Math.sin(a), cy - cy * r * (float) Math.cos(a), 0));
        }
    }

    private void widget(String arg) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (arg.equals("add")) {
            int id = 1 + widgets.size();
            shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, SleepTimerWidgetProvider.class));
            widgets.add(id);
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(configure, 0)) {
                activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), configure).setup();
            }
        } else if (arg.startsWith("delete")) {
            int id = widgets.remove(widgets.size() - 1);
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .setComponent(new ComponentName(app, SleepTimerWidgetProvider.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        } else {
            click(find(shadowOf(manager).getViewFor(widgets.get(widgets.size() - 1)), arg.replaceFirst("^tap ", ""), true));
        }
    }

    /**
     * Runs what is due on the main looper, starts the services asked for and notes the screen opened last, until
     * the app is idle three rounds in a row (10 s at most).
     */
    private void settle() throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        for (int quiet = 0; quiet < 3 && System.nanoTime() < end; quiet = busy() ? 0 : quiet + 1) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                start(intent);
            }
            // Unlike on a phone, activities the app opens are never launched here. Each one's
            // intent only overwrites phoneScreen, so only the last is left for allow.
            for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) {
                phoneScreen = opened;
            }
            services.values().removeIf(s -> {
                if (shadowOf(s.get()).isStoppedBySelf()) {
                    s.destroy();
                    return true;
                }
                return false;
            });
            // A new MainActivity is built rather than returning to the earlier instance as a
            // phone's back stack would, so that instance's in-memory state is not carried over.
            if (activity.get().isFinishing() && !(activity.get() instanceof MainActivity)) {
                activity = Robolectric.buildActivity(MainActivity.class).setup();
            }
        }
    }

    /** Whether anything is due on the main looper, or a coroutine worker (DataStore, Shizuku, widgets) is at work. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread.getName().startsWith("DefaultDispatcher-worker") && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        // Android gives each start request a new, rising start id. Here the id is the count of
        // distinct services, so repeated starts of one service reuse the same id.
        service.withIntent(intent).startCommand(0, services.size());
    }

    private PendingIntent action(String title) {
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            for (Notification.Action action : notification.actions) {
                if (action.title.toString().equals(title)) {
                    return action.actionIntent;
                }
            }
        }
        throw new IllegalArgumentException("No notification action " + title);
    }

    private void send(PendingIntent pendingIntent) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        if (shadowOf(pendingIntent).isServiceIntent() || shadowOf(pendingIntent).isForegroundServiceIntent()) {
            start(intent);
        } else {
            app.startActivity(intent);
        }
    }

    /** The first view showing text; to tap, the first such view that is clickable or inside a clickable one, and that one. */
    private static View find(View view, String text, boolean tap) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || text.equals(String.valueOf(view.getContentDescription()))) {
            View target = view;
            while (tap && !target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (!tap || target.isClickable()) {
                return target;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, tap);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        if (view == null) {
            throw new IllegalArgumentException("Nothing to tap with that text on the screen");
        }
        view.performClick();
    }

    private void show(String what) throws Exception {
        step++;
        StringBuilder screen = new StringBuilder();
        View root = activity.get().getWindow().getDecorView();
        dump(root, screen);
        System.out.println("== " + step + ". " + what);
        System.out.println("screen:" + screen);
        Dialog dialog = dialog();
        View top = dialog != null ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            StringBuilder texts = new StringBuilder();
            dump(top, texts);
            System.out.println("dialog:" + texts);
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            StringBuilder actions = new StringBuilder();
            for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
                actions.append(" [").append(a.title).append(']');
            }
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + actions);
        }
        for (int id : widgets) {
            StringBuilder texts = new StringBuilder();
            dump(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id), texts);
            System.out.println("widget " + id + ":" + texts);
        }
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A lock-screen global action is only recorded by the shadow and does not lock the
        // keyguard, so it is counted as locked here.
        boolean locked = app.getSystemService(KeyguardManager.class).isKeyguardLocked() || accessibility != null
                && shadowOf(accessibility).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
        List<String> shell = shellLog.exists() ? Files.readAllLines(shellLog.toPath()) : new ArrayList<>();
        System.out.println("phone: media volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/"
                + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + " | audio focus "
                + (shadowOf(audio).getLastAudioFocusRequest() != null ? "taken by the app (playback stopped)" : "free")
                + " | screen " + (locked ? "locked" : "on") + " | shell: "
                + (shell.size() > shellLines ? String.join("; ", shell.subList(shellLines, shell.size())) : "-"));
        shellLines = shell.size();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            canvas.drawColor(0x66000000);
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream file = new FileOutputStream(out + "/step-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    private static void dump(View view, StringBuilder into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof Checkable) {
            into.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
