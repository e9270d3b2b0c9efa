/*
 * Refreshes a set of app widgets for a broadcast. It reads the current settings and per-widget
 * configs once each, takes the timer state's current value, and updates every widget with the
 * timer status and a minute count. pendingResult.finish runs in finally, so the broadcast result
 * is released even when a read or an update throws.
 */
package unnamed

import dev.dalvino.sleeptimer.widget.SleepTimerWidgetProvider
import kotlinx.coroutines.flow.first

class SleepTimerWidgetUpdater(
    private val provider: SleepTimerWidgetProvider,
    private val appWidgetIds: IntArray,
    private val pendingResult: android.content.BroadcastReceiver.PendingResult,
    private val context: android.content.Context,
    private val appWidgetManager: android.appwidget.AppWidgetManager,
) {
    suspend fun update() {
        try {
            val settings = provider.settingsRepository.settings.first()
            val defaultDuration = settings.widgetDefaultMinutes
            val widgetConfigs = provider.widgetConfigRepository.config.first()
            val stateValue = provider.timerRepository.state.flow.value
            appWidgetIds.forEach { appWidgetId ->
                val initialMinutes =
                    if (stateValue.status == TimerStatus.IDLE) {
                        val config = widgetConfigs[appWidgetId] ?: WidgetConfig()
                        if (config.useFixedDuration) config.minutes else defaultDuration
                    } else {
                        TimeUtils.toInt(stateValue.remaining)
                    }
                updateWidget(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    stateValue.status,
                    initialMinutes,
                )
            }
        } finally {
            pendingResult.finish()
        }
    }
}
