/*
 * Reads and writes the app's settings in a Preferences DataStore. The settings flow substitutes
 * empty preferences when a read fails and maps each value through DataStoreSuspendFunction case 2.
 * A separate flow carries the animations flag. Writes go through update or set into editThrough.
 * That copies the stored preferences into a MutablePreferences, lets the body change the copy
 * through MapSnapshotCollector, then clears the store and writes the copy back entry by entry.
 * Per-widget keys embed the widget id.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** A source of the stored settings. */
open class DataSource(@JvmField val flow: Flow<AppSettings>)

/** The settings repository over the app's preferences DataStore. */
class SettingKeys(@JvmField val context: Context, val dataStore: DataStore<Preferences>) :
    DataSource(dataStore.data.catch { emit(emptyPreferences()) }.through(2)) {
    val settings get() = flow
    // Defaults to true when the key is absent or when a failed read emitted empty preferences.
    val animationsEnabled: Flow<Boolean> = dataStore.data.catch { emit(emptyPreferences()) }
        .map { it[SettingsKeys.ANIMATIONS_ENABLED] ?: true }

    /** Runs [body] (a ScaleSyncCoroutine body or any suspend (MutablePreferences) block) in one DataStore edit. */
    suspend fun update(body: Any) = dataStore.editThrough(body)

    suspend fun set(key: Preferences.Key<*>, value: Any) {
        // The body receives the MutablePreferences copy that editThrough builds, so the cast holds
        // on this path.
        val body: suspend (Any?) -> Unit = { (it as MutablePreferences).set(key, value) }
        update(body)
    }

    companion object {
        @JvmField val animationsEnabledKey = SettingsKeys.ANIMATIONS_ENABLED
        @JvmField val controlModeKey = SettingsKeys.CONTROL_MODE
        @JvmField val displayModeKey = SettingsKeys.DISPLAY_MODE
        @JvmField val themeModeKey = SettingsKeys.THEME_MODE

        /**
         * PreferenceDataStoreFactory requires the .preferences_pb extension, and the file lives
         * under filesDir/datastore.
         */
        fun create(context: Context, name: String) = PreferenceDataStoreFactory.create {
            File(context.filesDir, "datastore/$name.preferences_pb")
        }
    }
}

/** Maps a flow through DataStoreSuspendFunction's case [index]. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Any?>.through(index: Int): Flow<T> = flow<Any?> { collect(DataStoreSuspendFunction(this, index)) } as Flow<T>

/** Edits the preferences through a MutablePreferences copy (MapSnapshotCollector) and writes the result back. */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.editThrough(body: Any) {
    edit { prefs ->
        val copy = MapSnapshotCollector(body as suspend (Any?) -> Any?).copySnapshot(MutablePreferences(prefs.asMap().toMutableMap(), false))
        // Clearing first means a key the body removed from the copy is also dropped from the
        // store, rather than only changed keys being updated.
        prefs.clear()
        // The non-null assertion throws if the body stored null. The failed edit then leaves the
        // stored data unchanged.
        for ((key, value) in copy.preferencesMap) prefs[key as Preferences.Key<Any>] = value!!
    }
}

/** Stand-in for MutablePreferences: a map of preferences keys and a frozen flag. */
@Suppress("UNCHECKED_CAST")
class MutablePreferences(map: MutableMap<*, *>, frozen: Boolean) {
    @JvmField val preferencesMap = map as MutableMap<Any?, Any?>
    @JvmField val frozen = Flag(AtomicBoolean(frozen))

    class Flag(@JvmField val value: Any)

    fun asMap(): Map<Any?, Any?> = preferencesMap
    fun get(key: Preferences.Key<*>) = preferencesMap[key]
    fun remove(key: Preferences.Key<*>) = preferencesMap.remove(key)
    fun set(key: Preferences.Key<*>, value: Any?) {
        preferencesMap[key] = value
    }
}

/**
 * For example, id 7 gives widget_7_use_fixed_duration here and widget_7_fixed_minutes below.
 */
fun useFixedDurationKey(id: Int) = booleanPreferencesKey("widget_${id}_use_fixed_duration")
fun fixedMinutesKey(id: Int) = intPreferencesKey("widget_${id}_fixed_minutes")

object KeyUtils {
    @JvmStatic fun booleanKey(id: Int) = useFixedDurationKey(id)
    @JvmStatic fun intKey(id: Int) = fixedMinutesKey(id)
    // Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation bytes, so this is true exactly
    // when b is not one of them.
    @JvmStatic fun isInvalidContinuation(b: Byte) = b > -65
}
