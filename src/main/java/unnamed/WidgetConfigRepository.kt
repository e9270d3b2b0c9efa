/*
 * Exposes per-widget timer settings that are stored as individually named DataStore preference
 * keys. config turns the whole preference set into a map from widget id to WidgetConfig by
 * matching key names against the two companion patterns. readWidgetConfig instead reads one
 * widget's two keys directly. Both substitute empty preferences when reading the store throws.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WidgetConfigRepository(
    val dataStore: DataStore<Preferences>,
) {
    /**
     * distinctUntilChanged compares each rebuilt map with the previous one, so changes to keys
     * that do not alter any widget's config produce no new emission.
     */
    val config: Flow<Map<Int, WidgetConfig>> =
        dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { preferences ->
                val configMap = mutableMapOf<Int, WidgetConfig>()
                preferences.asMap().forEach { (key, value) ->
                    val keyName = key.name
                    USE_FIXED_DURATION_PATTERN.find(keyName)?.groupValues?.get(1)?.toIntOrNull()?.let { widgetId ->
                        (value as? Boolean)?.let { useFixed ->
                            val current = configMap[widgetId] ?: WidgetConfig()
                            configMap[widgetId] = current.copy(useFixedDuration = useFixed)
                        }
                    }
                    FIXED_MINUTES_PATTERN.find(keyName)?.groupValues?.get(1)?.toIntOrNull()?.let { widgetId ->
                        (value as? Int)?.let { minutes ->
                            val current = configMap[widgetId] ?: WidgetConfig()
                            configMap[widgetId] = current.copy(minutes = minutes.coerceIn(1, 240))
                        }
                    }
                }
                configMap
            }.distinctUntilChanged()

    suspend fun readWidgetConfig(widgetId: Int): WidgetConfig {
        val preferences = dataStore.data.catch { emit(emptyPreferences()) }.first()
        val useFixed = preferences[useFixedDurationKey(widgetId)] ?: false
        // A missing minutes key defaults to 30 before clamping, and stored values are clamped to
        // 1..240.
        val minutes = (preferences[fixedMinutesKey(widgetId)] ?: 30).coerceIn(1, 240)
        return WidgetConfig(minutes = minutes, useFixedDuration = useFixed)
    }

    companion object {
        /**
         * Group 1 captures the widget id as digits, so widget_12_use_fixed_duration yields id 12.
         * toIntOrNull drops ids too large for an Int.
         */
        val USE_FIXED_DURATION_PATTERN = Regex("^widget_(\\d+)_use_fixed_duration$")
        val FIXED_MINUTES_PATTERN = Regex("^widget_(\\d+)_fixed_minutes$")
    }
}
