/*
 * Drives MainActivity's screens through the text they show, under Robolectric. screen flattens the
 * visible views of the latest showing dialog, or else of the activity window, into one " |
 * "-separated string, with switches marked [on] or [off]. assertShows and tap poll that string
 * through waitUntil. waitUntil steps the main looper 100 ms at a time and runs any
 * SleepTimerService the app asked to start, since Robolectric only records those starts. root and
 * back read the static activity that open sets, so open must run first. SettingsScreenTest reuses
 * these helpers.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import dev.dalvino.sleeptimer.MainActivity;
import dev.dalvino.sleeptimer.core.service.SleepTimerService;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Static so that the static helpers, including those called from SettingsScreenTest, share the
     * activity; each call to open replaces it.
     */
    static ActivityController<MainActivity> activity;

    static void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs 100 ms of the main looper's clock and starts the services asked for. */
    static void step() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // getNextStartedService takes at most one queued start per step. Creating the service and
        // calling startCommand runs it, so the timer state shown on screen can change.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) Robolectric.buildService(SleepTimerService.class, service).create().startCommand(0, 1);
    }

    /** Steps until the screen (or its dialog) passes the check while background work (DataStore) finishes, then asserts it. */
    static void waitUntil(Predicate<String> check) {
        TestSupportKt.waitFor(() -> {
            step();
            return check.test(screen());
        });
        // waitFor returns without failing after 10 s, so this second check turns a timeout into a
        // failure whose message is the screen text.
        assertTrue(screen(), check.test(screen()));
    }

    static void assertShows(String part) {
        waitUntil(s -> s.contains(part));
    }

    static View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed does not count; only a dialog still showing replaces the
        // activity window.
        return (d != null && d.isShowing() ? d.getWindow() : activity.get().getWindow()).getDecorView();
    }

    /** The texts on the screen (or in its dialog), a switch as [on] or [off]. */
    static String screen() {
        StringBuilder b = new StringBuilder();
        texts(root(), b);
        // The closing " |" ends the last field. For example, texts A and B give " | A | B |", so a
        // check such as "| B |" also matches the final text.
        return b.append(" |").toString();
    }

    static void texts(View v, StringBuilder b) {
        // The return comes before the recursion, so an invisible view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped so they add no empty " | " field.
        if (v instanceof TextView && ((TextView) v).length() > 0) b.append(" | ").append(((TextView) v).getText());
        // The marker has no separator, so it attaches to the text appended just before it, as in
        // "Show stars in the background [on]".
        if (v instanceof Checkable) b.append(((Checkable) v).isChecked() ? " [on]" : " [off]");
        // Depth-first in child order, so the string follows the order of the view tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    static View find(View v, String text) {
        // Only an exact match of the whole text counts, and the first hit in depth-first order
        // wins. Returns null when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the clickable view holding the text, once the screen shows it. */
    static void tap(String text) {
        // Wrapping the text in separators keeps, for example, "Start" from matching a longer text
        // that contains it. The assertion also waits until the text appears.
        assertShows("| " + text + " |");
        View v = find(root(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static void back() {
        activity.get().getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void timerScreenShowsTheMinutesStartAndOnceRunningTheEndTime() throws Exception {
        open();
        assertShows("| Sleep Timer | \u2699 | 30 | min | \u2212 | Start | + |");
        assertFalse(screen().contains("Ends at"));
        tap("Start");
        // Accepts 29 or 30, because the countdown may already have dropped below 30 minutes when
        // the screen is read. The end time is any text without a separator.
        waitUntil(s -> s.matches(".*\\| (29|30) \\| min \\| Ends at [^|]+ \\| \u2212 \\| Stop \\| \\+ .*"));
    }

    /** Puts a finger down 20 px above the dial's centre, moves it right by dx and lifts it. */
    static void touchDial(View dial, float dx) {
        // The point is 20 px above the centre, so the horizontal drag moves around the dial
        // instead of through its middle.
        float x = dial.getWidth() / 2f, y = dial.getHeight() / 2f - 20;
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void theDialTurnsTheMinutesOnlyOnceDraggedPastTheTouchSlop() throws Exception {
        open();
        assertShows("| 30 | min |");
        // The dial is taken to be the grandparent of the "min" label.
        View dial = (View) find(root(), "min").getParent().getParent();
        dial.draw(new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888)));
        // A 5 px drag leaves the minutes at 30, while a 20 px drag turns them to 38, so the touch
        // slop lies between those two distances.
        touchDial(dial, 5);
        assertShows("| 30 | min |");
        touchDial(dial, 20);
        assertShows("| 38 | min |");
    }

    @Test
    public void settingsOpenFromTheTimerScreenAndBackReturns() throws Exception {
        open();
        tap("\u2699");
        // Each label is checked with its own wait, so one that appears late still passes.
        for (String s : new String[]{"Settings", "Appearance", "Theme", "Sleep timer", "Turn screen off", "Haptics", "About"}) {
            assertShows("| " + s + " |");
        }
        back();
        assertShows("| Start |");
        // After back, the settings texts must be gone, so the settings screen has left rather than
        // staying beneath the timer.
        assertFalse(screen().contains("Appearance"));
    }

    @Test
    public void aboutOpensFromSettingsAndBackReturns() throws Exception {
        open();
        tap("\u2699");
        tap("What this app does");
        // Each back undoes one step: About returns to Settings, then Settings returns to the
        // timer.
        assertShows("| About | Sleep Timer | Pick the minutes on the dial");
        back();
        assertShows("| Appearance |");
        back();
        assertShows("| Start |");
    }
}
