package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** A read-only view of a state flow; [d] and [state] are the flow it reads. */
open class ReadOnlyFlow<T>(@JvmField val d: StateFlow<T>) : StateFlow<T> by d {
    val state get() = d
}

typealias i01 = ReadOnlyFlow<Any?>

/** A mutable state flow whose [k] sets the value (expect null) or compares and sets it. */
class MutableFlow(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun k(expect: Any?, value: Any?): Boolean {
        if (expect == null) this.value = value else return compareAndSet(expect, value)
        return true
    }
}

object FlowFactory {
    @JvmStatic fun mutable(initial: Any?) = MutableFlow(initial)
}

object oq {
    fun h(initial: Any?) = FlowFactory.mutable(initial)
}

object us {
    fun U(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): i01 =
        ReadOnlyFlow(flow.stateIn(scope, started, initial))

    suspend fun s(flow: Flow<Any?>) = flow.first()
}

object jm1 {
    fun B(viewModel: ViewModel) = viewModel.viewModelScope
}

object qj0 {
    @Suppress("UNCHECKED_CAST")
    fun D(scope: CoroutineScope, context: Any?, block: Any, defaults: Int) =
        Coroutines.launch(scope, null, block as (Any?, Any?) -> Any?, defaults)
}

/** Sharing that stops [stopTimeout] ms after the last subscriber and keeps the value [replayExpiration] ms. */
class WhileSubscribedPolicy(stopTimeout: Long, replayExpiration: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeout, replayExpiration)

typealias af1 = WhileSubscribedPolicy

fun x00(first: Flow<Any?>, second: Flow<Any?>, transform: TimerScreenStateBuilder): Flow<Any?> = combine(first, second, transform::apply)

class ch0(capacity: Int) : ArrayList<Any?>(capacity)

object k5 {
    fun u(list: List<Any?>) = list
}

/** A launchable suspend block: invoke(scope, continuation) runs [run] as a coroutine body. */
abstract class SuspendBody : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

typealias lq1 = ViewModelBase
