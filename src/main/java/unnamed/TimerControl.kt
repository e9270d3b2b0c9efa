/*
 * Runs a started timer. endAt holds the deadline, which setRemaining sets and addSteps moves. The
 * timer repository holds the published status and remaining time. step(kind) runs one of three
 * jobs. Kind 0 counts down to endAt and then runs the end sequence. Kind 1 re-posts the
 * notification when the minutes, the step setting or the status change. Kind 2 keeps stepMinutes
 * in sync with the setting. The end sequence takes one snapshot of the settings. It may fade the
 * volume, request audio focus and restore the volume. Then it may lock the screen and run shell
 * commands, and finally cancels the service.
 */
package unnamed

import android.app.NotificationManager
import android.media.AudioFocusRequest
import android.media.AudioManager
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** The running timer: its end time, its three jobs (TimerStep 0-2) and what happens at the end. */
class TimerControl(private val service: SleepTimerService, private val component: SingletonCImpl) {
    /**
     * The absolute deadline in SleepTimerService.now() units. countDown counts toward it.
     */
    private var endAt = 0L
    /**
     * -1 means no volume is saved.
     */
    private var savedVolume = -1
    /**
     * Used by addSteps until the kind-2 job delivers the stored value.
     */
    var stepMinutes = 5
    private val audio = service.getSystemService(AudioManager::class.java)!!
    private val repository = component.timerRepository

    /**
     * Whole minutes: 125,000 ms gives 2.
     */
    fun remainingMinutes() = TimeUtils.toInt(repository.state.flow.value.remaining)

    fun setRemaining(millis: Long) {
        endAt = SleepTimerService.now() + millis
        // Only the published value is clamped at 0. endAt keeps a past deadline, so countDown ends
        // on its next pass.
        repository.update(TimerState(TimerStatus.Running, millis.coerceAtLeast(0)))
    }

    fun addSteps(steps: Int) {
        // Compares with the shared Running object. FADING_OUT is a different instance, so
        // extending does nothing during a fade.
        if (repository.state.flow.value.status == TimerStatus.Running) {
            // Example: 180,000 ms left, steps 2, stepMinutes 5 gives 180,000 + 600,000 = 780,000
            // ms. Negative steps shorten the time.
            setRemaining(endAt - SleepTimerService.now() + steps * stepMinutes * 60_000L)
        }
    }

    fun restoreVolume() {
        if (savedVolume >= 0) audio.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
        // Clears the saved level, so a second call does not restore it again.
        savedVolume = -1
    }

    suspend fun step(kind: Int) {
        when (kind) {
            0 -> countDown()
            // distinctUntilChanged keeps the per-second remaining updates from re-posting the
            // notification unless the whole minute, the step or the status changes.
            1 -> combine(repository.state, component.settingsRepository.settings.through<Int>(3)) { state, step ->
                Triple(TimeUtils.toInt(state.remaining), step, state.status)
            }.distinctUntilChanged().collect { (_, _, status) ->
                val phase = if (status == TimerStatus.FADING_OUT) TimerPhase.FADING_OUT else TimerPhase.RUNNING
                // No notification is posted while the status is IDLE.
                if (status != TimerStatus.IDLE) {
                    service.getSystemService(NotificationManager::class.java)!!
                        .notify(SleepTimerService.NOTIFICATION_ID, service.notification(this, phase))
                }
            }
            else -> component.settingsRepository.settings.through<Int>(3).collect { stepMinutes = it }
        }
    }

    private suspend fun countDown() {
        while (true) {
            val remaining = endAt - SleepTimerService.now()
            if (remaining <= 0) break
            // Publishes the remaining time only while Running, so a FADING_OUT status is never
            // overwritten.
            if (repository.state.flow.value.status == TimerStatus.Running) repository.update(TimerState(TimerStatus.Running, remaining))
            // Sleeps at most one second. With 400 ms left it sleeps 400 ms, and the next pass ends
            // the countdown.
            delay(remaining.coerceAtMost(1_000L))
        }
        end()
    }

    /** Fades the media volume out, stops playback, puts the volume back, then turns the screen and radios off. */
    private suspend fun end() {
        // first() takes a single snapshot, so setting changes made during the fade are not seen.
        val settings = component.settingsRepository.settings.first()
        savedVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (settings.fadeOut) {
            repository.update(TimerState(TimerStatus.FADING_OUT, 0))
            // Lowers the volume one level per FADE_STEP_MILLIS. From volume 8 it steps 7 down to 0
            // in eight steps, about 8 seconds.
            for (volume in savedVolume - 1 downTo 0) {
                delay(FADE_STEP_MILLIS)
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            }
        }
        if (settings.stopMedia) {
            // Requesting AUDIOFOCUS_GAIN makes players that honour audio focus pause or stop.
            audio.requestAudioFocus(AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build())
        }
        // Puts the saved volume back after the fade, so the stream is not left at 0.
        restoreVolume()
        if (settings.turnOffScreen) {
            when (settings.controlMode) {
                ControlMode.DeviceAdmin -> component.deviceAdmin.lock()
                ControlMode.Accessibility -> component.accessibility.lock()
                ControlMode.Shizuku -> shell("input keyevent 223")
            }
        }
        if (settings.disableWifi) shell("svc wifi disable")
        if (settings.disableBluetooth) shell("svc bluetooth disable")
        service.cancel()
    }

    private suspend fun shell(command: String) {
        // Each command runs only if Shizuku reports Ready within the wait. runCatching keeps one
        // failing command from stopping the rest of the end sequence.
        if (component.shizuku.checkState(ConnectionHolder.WAIT_MILLIS) == ShizukuState.Ready) runCatching { component.shizuku.run(command) }
    }

    companion object {
        const val FADE_STEP_MILLIS = 1_000L
    }
}

/** One of the timer's three jobs: 0 counts down, 1 updates the notification, 2 follows the step minutes. */
class TimerStep(private val control: TimerControl, continuation: Any?, private val kind: Int) : SuspendBody() {
    /**
     * Delegates to TimerControl.step with the kind chosen at construction.
     */
    override suspend fun run(scope: CoroutineScope) = control.step(kind)
}
