/*
 * Keeps the home-screen widget in step with stored data, doing its work on the widget updater's
 * scope after goAsync so the broadcast outlives the callback. Each callback first copies the
 * repositories out of the application component. onUpdate hands drawing to
 * SleepTimerWidgetUpdater, while onDeleted and onRestored change the widget config DataStore
 * through edit. The restore job links onRestored to the following onUpdate.
 */
package dev.dalvino.sleeptimer.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import dev.dalvino.sleeptimer.SleepTimerApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ScaleSyncCoroutine
import unnamed.SettingKeys
import unnamed.SingletonCImpl
import unnamed.SleepTimerWidgetUpdater
import unnamed.TimerRepository
import unnamed.WidgetConfigRepository
import unnamed.editThrough

/** The home-screen widget: shows the timer, starts and cancels it. */
class SleepTimerWidgetProvider : AppWidgetProvider() {
    lateinit var settingsRepository: SettingKeys
    lateinit var widgetConfigRepository: WidgetConfigRepository
    lateinit var timerRepository: TimerRepository
    /**
     * Set by onRestored and joined by onUpdate; null when this instance has run no restore.
     */
    private var restore: Job? = null

    private fun inject(context: Context): SingletonCImpl {
        val component = (context.applicationContext as SleepTimerApp).generatedComponent() as SingletonCImpl
        settingsRepository = component.settingsRepository
        widgetConfigRepository = component.widgetConfigRepository
        timerRepository = component.timerRepository
        return component
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val component = inject(context)
        val pendingResult = goAsync()
        component.timerWidgetUpdater.scope.launch {
            // join on null does nothing; otherwise drawing waits until the keys sit under the new
            // ids.
            restore?.join()
            SleepTimerWidgetUpdater(this@SleepTimerWidgetProvider, appWidgetIds, pendingResult, context, appWidgetManager).update()
        }
    }

    /** Removes the deleted widgets' keys. */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        edit(context, ScaleSyncCoroutine(appWidgetIds.toList(), null, 10))
    }

    /** Moves the restored widgets' keys from their old ids to the new ones; onUpdate, called next, draws them once moved and holds the broadcast. */
    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        // zip pairs ids by position and drops any surplus; passing null keeps edit from calling
        // goAsync.
        restore = edit(context, ScaleSyncCoroutine(oldWidgetIds.zip(newWidgetIds).toMap(), null, 9), null)
    }

    private fun edit(context: Context, body: ScaleSyncCoroutine, pendingResult: PendingResult? = goAsync()): Job {
        val component = inject(context)
        return component.timerWidgetUpdater.scope.launch {
            try {
                widgetConfigRepository.dataStore.editThrough(body)
            } finally {
                // Runs even when the edit throws or is cancelled, so a held broadcast is finished
                // either way.
                pendingResult?.finish()
            }
        }
    }
}
