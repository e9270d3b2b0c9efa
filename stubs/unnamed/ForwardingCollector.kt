package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the toolkit's flow collector lambda: passes each value to its target collector. */

class ForwardingCollector(kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (target as FlowCollector<Any?>).emit(value)
}
