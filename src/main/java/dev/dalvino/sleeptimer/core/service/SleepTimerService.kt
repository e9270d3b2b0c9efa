/*
 * Runs the sleep timer as a foreground service steered by intent actions. onCreate registers a
 * low-importance notification channel, and onStartCommand routes each action to one shared
 * TimerControl. The first ACTION_START creates that control and launches a collector coroutine on
 * the service's main-thread scope; later starts reuse it and only reset the remaining time before
 * posting the notification again. cancel() restores volume, resets the repository state, removes
 * the notification and stops the service, after which onDestroy cancels the scope and drops the
 * control.
 */
package dev.dalvino.sleeptimer.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.SystemClock
import dev.dalvino.sleeptimer.R
import dev.dalvino.sleeptimer.SleepTimerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.IntentFactory
import unnamed.MapSnapshotCollector
import unnamed.ScaleSyncCoroutine
import unnamed.SingletonCImpl
import unnamed.TimerControl
import unnamed.TimerNotifier
import unnamed.TimerPhase

/** The foreground service that counts the timer down with an ongoing notification. */
class SleepTimerService : Service() {
    /**
     * A SupervisorJob keeps one failing child from cancelling the others; everything here runs on
     * the main thread until onDestroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null until the first ACTION_START, so set, add and subtract commands that arrive earlier are
     * ignored.
     */
    private var control: TimerControl? = null
    val component get() = (application as SleepTimerApp).generatedComponent() as SingletonCImpl

    override fun onBind(intent: Intent?) = null

    override fun onCreate() {
        super.onCreate()
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW),
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> start(intent.getLongExtra(EXTRA_DURATION_MS, 0L))
            // The Int minutes widen to Long milliseconds: 45 gives 2,700,000, and a missing extra
            // gives 0.
            ACTION_SET_MINUTES -> control?.setRemaining(intent.getIntExtra(EXTRA_MINUTES, 0) * 60_000L)
            ACTION_ADD_MINUTES -> control?.addSteps(1)
            ACTION_SUBTRACT_MINUTES -> control?.addSteps(-1)
            ACTION_CANCEL -> cancel()
        }
        // A null intent or unknown action falls through the when; START_NOT_STICKY keeps the
        // system from restarting the service after killing it.
        return START_NOT_STICKY
    }

    private fun start(durationMillis: Long) {
        // Only the first start builds the control and launches the collector; a repeated start
        // skips this block and keeps the running collector.
        val timer = control ?: TimerControl(this, component).also {
            control = it
            // Shares the service scope's context, so cancelling that scope in onDestroy also ends
            // work launched through timerScope.
            val timerScope = object : CoroutineScope {
                override val coroutineContext = scope.coroutineContext
            }
            @Suppress("UNCHECKED_CAST")
            scope.launch { MapSnapshotCollector(ScaleSyncCoroutine(it, null, 1) as suspend (Any?) -> Any?).awaitAction(timerScope) }
        }
        timer.setRemaining(durationMillis)
        // Posted after setRemaining so the notification shows the new time; a start made through
        // startForegroundService must reach this call.
        startForeground(NOTIFICATION_ID, notification(timer, TimerPhase.RUNNING), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
    }

    fun notification(timer: TimerControl, phase: TimerPhase) =
        TimerNotifier(this).buildNotification(timer.remainingMinutes(), timer.stepMinutes, phase)

    /** Puts the volume back, returns the timer to idle and removes the notification. */
    fun cancel() {
        control?.restoreVolume()
        component.timerRepository.update(unnamed.TimerState())
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        scope.cancel()
        control = null
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "sleep_timer_v2"
        const val NOTIFICATION_ID = 1
        const val ACTION_START = "dev.example.sleeptimer.action.START"
        const val ACTION_SET_MINUTES = "dev.example.sleeptimer.action.SET_MINUTES"
        const val ACTION_ADD_MINUTES = "dev.example.sleeptimer.action.ADD_MINUTES"
        const val ACTION_SUBTRACT_MINUTES = "dev.example.sleeptimer.action.SUBTRACT_MINUTES"
        const val ACTION_CANCEL = "dev.example.sleeptimer.action.CANCEL"
        const val EXTRA_MINUTES = "dev.example.sleeptimer.extra.MINUTES"
        const val EXTRA_DURATION_MS = "dev.example.sleeptimer.extra.DURATION_MS"

        fun start(context: Context, durationMillis: Long) {
            context.startForegroundService(IntentFactory.createServiceIntent(context, ACTION_START).putExtra(EXTRA_DURATION_MS, durationMillis))
        }

        fun now() = SystemClock.elapsedRealtime()
    }
}
