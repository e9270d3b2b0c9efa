package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow; [flow] is the flow it reads. */
open class ReadOnlyFlow<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow

/** A mutable state flow whose [updateState] sets the value (expect null) or compares and sets it. */
class MutableFlow(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun updateState(expect: Any?, value: Any?): Boolean {
        if (expect == null) this.value = value else return compareAndSet(expect, value)
        return true
    }
}

object FlowFactory {
    @JvmStatic fun mutable(initial: Any?) = MutableFlow(initial)
}

/** Sharing that stops [stopTimeout] ms after the last subscriber and keeps the value [replayExpiration] ms. */
class WhileSubscribedPolicy(stopTimeout: Long, replayExpiration: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeout, replayExpiration)

/** A launchable suspend block: invoke(scope, continuation) runs [run] as a coroutine body. */
abstract class SuspendBody : (Any?, Any?) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
