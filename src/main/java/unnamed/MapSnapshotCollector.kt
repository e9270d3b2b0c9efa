package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Helpers that run [action] on a map state: one sets the returned state's flag,
 * one passes a fresh copy of the state, one passes a scope through.
 */
class MapSnapshotCollector(private val action: suspend (Any?) -> Any?) {
    suspend fun markSnapshot(state: gm0): gm0 {
        val snapshot = action(state) as gm0
        (snapshot.b.e as AtomicBoolean).set(true)
        return snapshot
    }

    suspend fun copySnapshot(state: gm0): gm0 {
        // Copied into a new map, so changes the action makes do not reach the state's own map.
        val copy: MutableMap<*, *> = LinkedHashMap(state.a())
        val snapshot = gm0(copy, false)
        // The action's result is ignored; the copy it received is returned.
        action(snapshot)
        return snapshot
    }

    suspend fun awaitAction(state: CoroutineScope) {
        action(state)
    }
}
