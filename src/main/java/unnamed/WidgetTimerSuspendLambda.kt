/*
 * Collects dataFlow into a WidgetTimerCollector over store, with switchIndex choosing which of two
 * collector variants is built.
 */
package unnamed

class WidgetTimerSuspendLambda(
    private val dataFlow: kotlinx.coroutines.flow.Flow<Any?>,
    private val store: StateHolder,
    private val switchIndex: Int,
) {
    suspend fun run() =
        when (switchIndex) {
            0 -> dataFlow.collect(WidgetTimerCollector(store, 1))
            else -> dataFlow.collect(WidgetTimerCollector(store, 3))
        }
}
