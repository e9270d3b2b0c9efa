/*
 * Drives SleepTimerService through its intents and checks two things: the timer state held in the
 * component's timerRepository, and the ongoing notification. send builds the service on first use,
 * reuses the same ServiceController for every later intent, and then idles the main looper so work
 * the command posted runs. Time moves forward with the looper's idleFor, and waitFor covers the
 * notification updates that finish off the main thread.
 */
package unnamed;

import static dev.dalvino.sleeptimer.core.service.SleepTimerService.ACTION_ADD_MINUTES;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.ACTION_CANCEL;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.ACTION_SET_MINUTES;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.ACTION_START;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.ACTION_SUBTRACT_MINUTES;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.EXTRA_DURATION_MS;
import static dev.dalvino.sleeptimer.core.service.SleepTimerService.EXTRA_MINUTES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import dev.dalvino.sleeptimer.SleepTimerApp;
import dev.dalvino.sleeptimer.core.service.SleepTimerService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private SleepTimerApp app;
    private SingletonCImpl component;
    /**
     * Null until the first send. JUnit creates a new test object for each test, so every test
     * starts with a fresh service.
     */
    private ServiceController<SleepTimerService> service;

    @Before
    public void setUp() {
        app = (SleepTimerApp) RuntimeEnvironment.getApplication();
        component = (SingletonCImpl) app.generatedComponent();
    }

    private void send(Intent intent) {
        if (service == null) {
            service = Robolectric.buildService(SleepTimerService.class, intent).create();
        }
        // withIntent replaces the controller's intent, so each command delivers the intent just
        // passed, not the one the service was built with.
        service.withIntent(intent).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(int minutes) {
        // The multiplication is done in long milliseconds; for example, 2 minutes gives 120_000.
        send(IntentFactory.createServiceIntent(app, ACTION_START).putExtra(EXTRA_DURATION_MS, minutes * 60_000L));
    }

    private TimerState state() {
        return component.timerRepository.getState().flow.getValue();
    }

    private String notificationText() {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(SleepTimerService.NOTIFICATION_ID);
        // Returns null when nothing is posted under NOTIFICATION_ID, which the cancel test relies
        // on.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startCountsDownWithAnOngoingNotification() {
        start(2);
        assertSame(TimerStatus.Running, state().getStatus());
        assertEquals("2 minutes remaining", notificationText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 120_000 ms minus the 61 s that passed is 59_000. The tolerance accepts 57_000 to 59_000,
        // allowing for how far the tick had got.
        assertEquals(58_000L, state().getRemaining(), 1_000L);
        TestSupportKt.waitFor(() -> "Less than a minute remaining".equals(notificationText()));
        assertEquals("Less than a minute remaining", notificationText());
    }

    @Test
    public void addSubtractAndSetMinutesChangeTheRemainingTime() {
        start(10);
        send(IntentFactory.createServiceIntent(app, ACTION_ADD_MINUTES));
        // From 10 minutes, one add gives 15, so each step here is 5 minutes. Two subtracts from 15
        // then leave 5.
        assertEquals(15 * 60_000L, state().getRemaining());
        send(IntentFactory.createServiceIntent(app, ACTION_SUBTRACT_MINUTES));
        send(IntentFactory.createServiceIntent(app, ACTION_SUBTRACT_MINUTES));
        assertEquals(5 * 60_000L, state().getRemaining());
        send(IntentFactory.createServiceIntent(app, ACTION_SET_MINUTES).putExtra(EXTRA_MINUTES, 20));
        // The remaining time changes at once, but the notification text catches up asynchronously,
        // hence the wait.
        TestSupportKt.waitFor(() -> "20 minutes remaining".equals(notificationText()));
        assertEquals("20 minutes remaining", notificationText());
    }

    @Test
    public void cancelReturnsToIdleAndRemovesTheNotification() {
        start(5);
        send(IntentFactory.createServiceIntent(app, ACTION_CANCEL));
        assertSame(TimerStatus.IDLE, state().getStatus());
        // Cancel stops the service itself as well as resetting the state.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(null, notificationText());
    }

    @Test
    public void theEndFadesOutStopsPlaybackAndPutsTheVolumeBack() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting at 4 lets the test see the volume drop during the fade and return to 4
        // afterwards.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The end reads the settings first, off the main thread.
        TestSupportKt.waitFor(() -> "Fading out…".equals(notificationText()));
        assertSame(TimerStatus.FADING_OUT, state().getStatus());
        // Two seconds into the fade, the volume must be strictly between 0 and 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume > 0 && volume < 4);
        // Ten more seconds end the fade. After that, the last audio focus request must ask for
        // AUDIOFOCUS_GAIN, the volume must be back at 4 and the timer must be idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertSame(TimerStatus.IDLE, state().getStatus());
    }

    @Test
    public void notificationActionsReachTheServiceWithTheStepMinutes() {
        // With 3 remaining minutes and a step of 10, the first two actions are labelled with the
        // step, and the third carries ACTION_CANCEL.
        Notification notification = new TimerNotifier(app).buildNotification(3, 10, TimerPhase.RUNNING);
        assertEquals("−10 min", notification.actions[0].title.toString());
        assertEquals("+10 min", notification.actions[1].title.toString());
        assertEquals(ACTION_CANCEL, shadowOf(notification.actions[2].actionIntent).getSavedIntent().getAction());
        assertEquals("3 minutes remaining", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
