package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dev.dalvino.sleeptimer.R
import dev.dalvino.sleeptimer.core.service.SleepTimerService
import dev.dalvino.sleeptimer.widget.SleepTimerWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** A widget's configuration: a fixed duration in minutes, used when [useFixedDuration]. */
data class WidgetConfig(val minutes: Int = 15, val useFixedDuration: Boolean = false)

/** Draws one widget: the minutes, and a button that starts the timer when idle and cancels it while running. */
fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, status: TimerStatus, minutes: Int) {
    val idle = status == TimerStatus.IDLE
    val intent = if (idle) {
        IntentFactory.createServiceIntent(context, SleepTimerService.ACTION_START).putExtra(SleepTimerService.EXTRA_DURATION_MS, minutes * 60_000L)
    } else {
        IntentFactory.createServiceIntent(context, SleepTimerService.ACTION_CANCEL)
    }
    val views = RemoteViews(context.packageName, R.layout.widget_timer)
    views.setTextViewText(R.id.widget_minutes, context.getString(R.string.widget_minutes, minutes))
    views.setTextViewText(R.id.widget_button, context.getString(if (idle) R.string.widget_start else R.string.widget_cancel))
    views.setOnClickPendingIntent(
        R.id.widget_button,
        PendingIntent.getForegroundService(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
    )
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/** Keeps every widget in step with the timer, the settings and the widget configs. */
class TimerWidgetUpdater(
    @JvmField val context: Context,
    @JvmField val settingsRepository: SettingKeys,
    @JvmField val widgetConfigRepository: WidgetConfigRepository,
    @JvmField val timerRepository: TimerRepository,
) {
    @JvmField var started = false
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Redraws all widgets (through the provider's update) whenever the timer summary, settings or configs change. */
class UpdateWidgets(private val updater: TimerWidgetUpdater, continuation: Any?, id: Int) : SuspendBody() {
    override suspend fun run(scope: CoroutineScope) {
        combine(
            updater.timerRepository.state.through<TimerSummary>(4),
            updater.settingsRepository.settings,
            updater.widgetConfigRepository.config,
        ) { summary, settings, configs -> Triple(summary, settings, configs) }.distinctUntilChanged().collect {
            val context = updater.context
            val provider = ComponentName(context, SleepTimerWidgetProvider::class.java)
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
            if (ids.isNotEmpty()) {
                context.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
                )
            }
        }
    }
}

/** Holds a collected value (a UI state). */
interface StateHolder {
    var value: Any?
}

/** Puts each collected value into its holder. */
class WidgetTimerCollector(private val holder: StateHolder, private val selector: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
    }
}

/** The widget configure screen's repository: the config store plus saving a widget's config. */
class WidgetRepository(private val configs: WidgetConfigRepository) {
    suspend fun readWidgetConfig(widgetId: Int) = configs.readWidgetConfig(widgetId)

    suspend fun save(widgetId: Int, config: WidgetConfig) {
        val body: suspend (Any?) -> Unit = {
            (it as MutablePreferences).set(KeyUtils.booleanKey(widgetId), config.useFixedDuration)
            it.set(KeyUtils.intKey(widgetId), config.minutes.coerceIn(1, 240))
        }
        configs.dataStore.editThrough(body)
    }
}

/** Loads the configure screen's widget config into its state. */
class SuspendBlock(private val viewModel: AppWidgetViewModel, continuation: Any?, id: Int) : SuspendBody() {
    override suspend fun run(scope: CoroutineScope) {
        val config = viewModel.repository.readWidgetConfig(viewModel.appWidgetId)
        viewModel.mutableConfig.updateState(null, ConfiguredState(config.minutes, config.useFixedDuration))
    }
}

/** Saves the configure screen's choice and closes it with RESULT_OK, so the widget is added. */
class SaveWidgetConfig(
    private val viewModel: AppWidgetViewModel,
    private val config: WidgetConfig,
    private val activity: android.app.Activity,
) : SuspendBody() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.repository.save(viewModel.appWidgetId, config)
        activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.appWidgetId))
        activity.finish()
    }
}
