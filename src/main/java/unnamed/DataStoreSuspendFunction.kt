/*
 * Adapts items from an upstream flow before passing them to a downstream collector; switchIndex is
 * fixed at construction and picks one transformation per instance. Branches pull single fields out
 * of AppSettings, unwrap a DataStore state, rebuild AppSettings from stored Preferences with
 * defaults, summarize a TimerState, or gather per-widget Preferences entries into a map keyed by
 * widget id. Each emit casts the item to the type its branch expects, so an instance must only
 * collect a flow of that type.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreSuspendFunction(
    private val delegate: FlowCollector<Any?>,
    private val switchIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        when (switchIndex) {
            0 ->
                delegate.emit((item as AppSettings).themeMode)

            // ReadErrorState rethrows its stored error into the collecting coroutine, and only
            // DataState carries a value to forward. Every other listed state ends collection with
            // an error.
            1 ->
                when (val state = item as StoreState) {
                    is ReadErrorState -> throw state.error
                    is DataState -> delegate.emit(state.value)
                    is UninitializedState, is PendingState, is FinalState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }

            2 -> {
                val preferences =
                    item as Preferences
                // Each missing key falls back to a fixed default, so an empty Preferences still
                // yields a complete AppSettings.
                val stopMedia = preferences[SettingsKeys.STOP_MEDIA] ?: true
                val defaultMinutes = preferences[SettingsKeys.DEFAULT_MINUTES] ?: 30
                val turnOffScreen = preferences[SettingsKeys.TURN_OFF_SCREEN] ?: false
                val modeName = preferences[SettingsKeys.CONTROL_MODE]
                // A stored name that matches no ControlMode entry falls back to DEFAULT, not to
                // the Shizuku flag. The flag is read only when no mode name is stored at all.
                val controlMode =
                    if (modeName != null) {
                        ControlMode.entries.find({ mode -> mode.name == modeName }) ?: ControlMode.DEFAULT
                    } else {
                        // Without a stored mode, the Shizuku flag decides
                        val useShizuku = preferences[SettingsKeys.USE_SHIZUKU] ?: false
                        if (useShizuku) {
                            ControlMode.Shizuku
                        } else {
                            ControlMode.DEFAULT
                        }
                    }
                val disableWifi = preferences[SettingsKeys.DISABLE_WIFI] ?: false
                val disableBluetooth = preferences[SettingsKeys.DISABLE_BLUETOOTH] ?: false
                val fadeOut = preferences[SettingsKeys.FADE_OUT] ?: true
                val displayModeName = preferences[SettingsKeys.DISPLAY_MODE]
                // A missing name compares as null against every entry name, so it matches nothing
                // and yields DisplayMode.DEFAULT, just like an unknown name.
                val displayMode = DisplayMode.entries.find({ mode -> mode.name == displayModeName }) ?: DisplayMode.DEFAULT
                val dynamicColors = preferences[SettingsKeys.DYNAMIC_COLORS] ?: true
                val themeModeName = preferences[SettingsKeys.THEME_MODE]
                val themeMode = ThemeMode.entries.find({ mode -> mode.name == themeModeName }) ?: ThemeMode.DEFAULT
                val stepMinutes = preferences[SettingsKeys.STEP_MINUTES] ?: 5
                // Stored values outside 1..240 are clamped, so 500 becomes 240 and 0 becomes 1.
                // The default of 15 is already in range.
                val widgetDefaultMinutes =
                    (preferences[SettingsKeys.WIDGET_DEFAULT_MINUTES] ?: 15)
                        .coerceIn(
                            1,
                            240,
                        )
                val hapticFeedback = preferences[SettingsKeys.HAPTIC_FEEDBACK] ?: true
                delegate.emit(
                    AppSettings(
                        stopMedia,
                        defaultMinutes,
                        turnOffScreen,
                        controlMode,
                        disableWifi,
                        disableBluetooth,
                        fadeOut,
                        displayMode,
                        dynamicColors,
                        themeMode,
                        stepMinutes,
                        widgetDefaultMinutes,
                        hapticFeedback,
                    ),
                )
            }

            3 ->
                delegate.emit((item as AppSettings).stepMinutes)

            4 -> {
                val timerState =
                    item as TimerState
                // The remaining time goes through TimeUtils.toInt before it is paired with the
                // status.
                delegate.emit(TimerSummary(timerState.status, TimeUtils.toInt(timerState.remaining)))
            }

            else -> {
                val preferences =
                    item as Preferences
                // linkedMapOf keeps widget ids in the order their first matching key is met.
                val map =
                    linkedMapOf<Int, WidgetConfig>()
                // Keys are parsed the same way as in WidgetConfigRepository.config, and each key
                // is tested against both patterns. For example, widget_7_fixed_minutes holding an
                // Int sets minutes for widget 7, clamped to 1..240. The widget's other field keeps
                // its WidgetConfig default until its own key is seen, and values of the wrong type
                // are skipped.
                for ((key, value) in preferences.asMap()) {
                    val name = key.name
                    WidgetConfigRepository.USE_FIXED_DURATION_PATTERN
                        .find(name)
                        ?.groupValues
                        ?.get(1)
                        ?.toIntOrNull()
                        ?.let { id ->
                            (value as? Boolean)?.let { flag ->
                                map[id] = (map[id] ?: WidgetConfig()).copy(useFixedDuration = flag)
                            }
                        }
                    WidgetConfigRepository.FIXED_MINUTES_PATTERN
                        .find(name)
                        ?.groupValues
                        ?.get(1)
                        ?.toIntOrNull()
                        ?.let { id ->
                            (value as? Int)?.let { minutes ->
                                map[id] =
                                    (map[id] ?: WidgetConfig()).copy(minutes = minutes.coerceIn(1, 240))
                            }
                        }
                }
                delegate.emit(map)
            }
        }
    }
}
