package unnamed

import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class ContinuationsTest {
    private val events = mutableListOf<Any?>()
    private val t = TimerController(object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }, null).apply {
        val body: suspend (Any?) -> Any? = { (it as Flow<Any?>).toList(events) }
        action = object : ActionFunction { override fun invoke(f: Any?, k: Any?) = (body as (Any?, Any?) -> Any?)(f, k) }
    }

    @Test
    fun continuationsReenterTheirOwnerWithTheResumedValue() {
        val got = mutableListOf<Any?>()
        fun done() = ContinuationBase(object : Continuation {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { got += result.getOrThrow() }
        })
        OwnerContinuation(ContinuationOwner(), done()).resumeWith(Result.success("o"))
        val r = ResumeContinuation(AnimationRunner(), done()).apply { labelBits = 2 }
        r.resumeWith(Result.success(7))
        SuspendingContinuation(done()).resumeWith(Result.success("s"))
        assertEquals(listOf("o", 7, "s"), got)
        assertEquals(Int.MIN_VALUE or 2, r.labelBits)
    }

    @Test
    fun suspendDelegateIsAFlowRunningItsBlock() {
        val body: suspend (FlowCollector<Any?>) -> Unit = { it.emit(1); it.emit(2) }
        val f = SuspendDelegate(object : h30 {
            override fun c(v: Any?, k: Any?) = invoke(v, k)
            override fun invoke(v: Any?, k: Any?) = (body as (Any?, Any?) -> Any?)(v, k)
        })
        assertEquals(listOf(1, 2), runBlocking { f.toList() })
    }

    @Test
    fun nonDisposableHandleDoesNothing() {
        val h = NonDisposableHandle.instance
        h.dispose()
        assertNull(h.parent)
        assertFalse(h.childCancelled(Exception()))
        assertEquals("NonDisposableHandle", "$h")
    }

    @Test
    fun backGestureFeedsItsEventsToOneJobUntilThePress() {
        t.setActive(true)
        t.restartJob()
        val ch = t.deferred
        val job = t.job
        (ch.channel as Channel<Any?>).apply { trySend("a"); trySend("b") }
        assertTrue(job.isActive)
        t.startJob()
        assertSame(ch, t.deferred)
        assertEquals(listOf("a", "b"), events)
        assertFalse(job.isActive)
    }

    @Test
    fun cancelStopsTheGestureAndEachPlainPressRunsAFreshJob() {
        t.setActive(true)
        t.restartJob()
        val ch = t.deferred
        val job = t.job
        t.cancelJob()
        assertTrue(job.job.isCancelled && ch.channel.isClosedForSend)
        assertNull(t.deferred ?: t.job)
        t.startJob()
        val first = t.deferred
        assertFalse(t.job.isActive)
        t.startJob()
        assertNotSame(first, t.deferred)
    }

    @Test
    fun deactivationDropsOnlyAFinishedJobAndRestartNeedsReadiness() {
        t.setActive(true)
        t.restartJob()
        val running = t.job
        t.setActive(false)
        assertSame(running, t.job)
        t.restartJob()
        assertNull(t.job)
        assertTrue(running.job.isCancelled)
        t.setActive(true)
        t.startJob()
        assertNotNull(t.job)
        t.setActive(false)
        assertNull(t.job)
    }

    @Test
    fun rateLimitGateSubtractsWhatTheLimiterConsumes() = runBlocking {
        fun pack(x: Float, y: Float) = x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        var asked = 0
        fun limiter(fling: Boolean) = object : l61 {
            override val i = fling
            override suspend fun a(velocity: Long) = op1(pack(1f, 2f)).also { asked++ }
        }
        assertEquals(pack(4f, 3f), RateLimitGate(limiter(false), true).awaitPermit(0, pack(5f, 5f)).a)
        assertEquals(pack(5f, 5f), RateLimitGate(limiter(true), true).awaitPermit(0, pack(5f, 5f)).a)
        assertEquals(0L, RateLimitGate(limiter(false), false).awaitPermit(0, pack(5f, 5f)).a)
        assertEquals(1, asked)
    }

    @Test
    fun serviceStateUpdaterWrapsThePressPerVariant() = runBlocking {
        val got = mutableListOf<Any>()
        val press = ty0()
        val c = th(object : th.Source { override suspend fun a(interaction: Any) { got += interaction } })
        for (v in 0..3) ServiceStateUpdater(v, c, press).update()
        ServiceStateUpdater(0, th(null), press).update()
        assertEquals(listOf(press, press, press, press), got.map { (it as? sy0)?.a ?: (it as? uy0)?.a ?: it })
        assertEquals(listOf(sy0::class, sy0::class, ty0::class, uy0::class), got.map { it::class })
    }

    @Test
    fun dataStoreStateGivesItsValueOrFails() = runBlocking {
        val out = mutableListOf<Any?>()
        val f = DataStoreSuspendFunction(FlowCollector { out += it }, 1)
        f.emit(DataState(5))
        assertEquals(listOf(5), out)
        val e = IOException()
        assertSame(e, runCatching { f.emit(ReadErrorState(e)) }.exceptionOrNull())
        for (s in listOf(UninitializedState, PendingState, FinalState))
            assertTrue(runCatching { f.emit(s) }.exceptionOrNull()!!.message!!.startsWith("This is a bug in DataStore"))
    }

    @Test
    fun mutatorMayRunOnlyAtOrBelowTheHoldersPriority() {
        val holder = ScaleSyncCoroutine(PriorityContinuation(null, 2), null, 0)
        assertEquals(listOf(true, false, false), listOf(PriorityContinuation(null, 2), PriorityContinuation(null, 3), ContinuationBase(0)).map { holder.c(it, null) })
    }
}
