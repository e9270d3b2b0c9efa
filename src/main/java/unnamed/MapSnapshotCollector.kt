package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Helpers that run [action] on a map state: one sets the returned state's flag,
 * one passes a fresh copy of the state, one passes a scope through.
 */
class MapSnapshotCollector(private val action: suspend (Any?) -> Any?) {
    suspend fun markSnapshot(state: MutablePreferences): MutablePreferences {
        val snapshot = action(state) as MutablePreferences
        (snapshot.frozen.value as AtomicBoolean).set(true)
        return snapshot
    }

    suspend fun copySnapshot(state: MutablePreferences): MutablePreferences {
        // Copied into a new map, so changes the action makes do not reach the state's own map.
        val copy: MutableMap<*, *> = LinkedHashMap(state.asMap())
        val snapshot = MutablePreferences(copy, false)
        // The action's result is ignored; the copy it received is returned.
        action(snapshot)
        return snapshot
    }

    suspend fun awaitAction(state: CoroutineScope) {
        action(state)
    }
}
