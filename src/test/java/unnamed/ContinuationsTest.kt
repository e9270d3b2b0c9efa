/*
 * Robolectric tests for continuation plumbing, the back-gesture timer controller and a few suspend
 * helpers. The shared controller t runs on Dispatchers.Unconfined, so coroutines it launches start
 * inline on the calling thread. Its action collects the gesture flow into events. Assertions can
 * therefore check events and job state right after each call, without waiting.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// kotlinx probes android.os.Build: load it only in the sandbox
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ContinuationsTest {
    private val events = mutableListOf<Any?>()
    /**
     * Casts a suspend lambda to its two-argument JVM form, a value plus a continuation, so that an
     * ActionFunction can call it with raw arguments.
     */
    private fun fn(body: suspend (Any?) -> Any?) = body as (Any?, Any?) -> Any?
    private val t = TimerController(object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }, null).apply {
        action = object : ActionFunction { override fun invoke(f: Any?, k: Any?) = fn { (it as Flow<Any?>).toList(events) }(f, k) }
    }

    @Test
    fun continuationsReenterTheirOwner() {
        val got = mutableListOf<Any?>()
        // Each continuation under test must resume the owner it wraps, and that owner passes the
        // result on to got.
        fun done() = ContinuationBase(object : Continuation {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { got += result.getOrThrow() }
        })
        OwnerContinuation(ContinuationOwner(), done()).resumeWith(Result.success("o"))
        val r = ResumeContinuation(AnimationRunner(), done()).apply { labelBits = 2 }
        r.resumeWith(Result.success(7))
        SuspendingContinuation(done()).resumeWith(Result.success("s"))
        assertEquals(listOf("o", 7, "s"), got)
        // Resuming sets the sign bit on top of the stored label 2.
        assertEquals(Int.MIN_VALUE or 2, r.labelBits)
    }

    @Test
    fun nonDisposableHandleDoesNothing() = NonDisposableHandle.instance.run {
        dispose()
        // The shared handle has no parent, returns false for child cancellation and prints its own
        // name.
        assertEquals(listOf(null, false, "NonDisposableHandle"), listOf(parent, childCancelled(Exception()), "$this"))
    }

    @Test
    fun backGestureFeedsOneJobUntilThePress() = t.run {
        // While active, restartJob opens the channel that the gesture's events are sent into and
        // starts a job for them.
        setActive(true)
        restartJob()
        val ch = deferred
        val j = job
        (ch.channel as Channel<Any?>).apply { trySend("a"); trySend("b") }
        assertTrue(j.isActive)
        // startJob keeps the same channel, the action drains "a" and "b", and the job ends once
        // the flow completes.
        startJob()
        assertSame(ch, deferred)
        assertEquals(listOf("a", "b"), events)
        assertFalse(j.isActive)
    }

    @Test
    fun cancelStopsTheGesture() = t.run {
        setActive(true)
        restartJob()
        val ch = deferred
        val j = job
        // cancelJob cancels the job, closes the channel for sending and clears both fields.
        cancelJob()
        assertTrue(j.job.isCancelled && ch.channel.isClosedForSend)
        assertNull(deferred ?: job)
        // The job started here is no longer active when the call returns. A second startJob gets a
        // new channel instead of reusing the first.
        startJob()
        val first = deferred
        assertFalse(job.isActive)
        startJob()
        assertNotSame(first, deferred)
    }

    @Test
    fun deactivationCancelsTheJobOutsideAGesture() = t.run {
        setActive(true)
        restartJob()
        val running = job
        // Deactivating outside a gesture leaves the running job in place. Only the next
        // restartJob, made while inactive, clears it.
        setActive(false)
        assertSame(running, job)
        restartJob()
        assertNull(job)
        setActive(true)
        // This action never completes, so the pressed job stays active until something cancels it.
        action = object : ActionFunction { override fun invoke(f: Any?, k: Any?) = fn { (it as Flow<Any?>).toList(events); awaitCancellation() }(f, k) }
        startJob()
        val pressed = job
        assertTrue(pressed.isActive)
        // Deactivating during a press cancels the pressed job at once and clears it.
        setActive(false)
        assertTrue(pressed.job.isCancelled)
        assertNull(job)
    }

    @Test
    fun rateLimitGateSubtractsTheConsumed() = runBlocking {
        fun pack(x: Float, y: Float) = x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        var asked = 0
        suspend fun gate(fling: Boolean, on: Boolean = true) = RateLimitGate(object : ScrollingLogic {
            override val isFlinging = fling
            override suspend fun doFlingAnimation(velocity: Long) = Velocity(pack(1f, 2f)).also { asked++ }
        }, on).onPostFling(0, pack(5f, 5f)).packedValue
        // Not flinging: the fling animation runs, and its consumed 1,2 is subtracted from the
        // offered 5,5, leaving 4,3. Already flinging: 5,5 comes back untouched. Gate off: the
        // result is zero. Only the first case calls the animation, so asked is 1.
        assertEquals(listOf(pack(4f, 3f), pack(5f, 5f), 0L), listOf(gate(false), gate(true), gate(false, false)))
        assertEquals(1, asked)
    }

    @Test
    fun serviceStateUpdaterWrapsThePressPerVariant() = runBlocking {
        val got = mutableListOf<Any>()
        val press = PressInteraction.Press()
        val c = ClickableNode(object : ClickableNode.Source { override suspend fun emit(interaction: Any) { got += interaction } })
        // Variants 0 and 1 emit a Release for the press, 2 emits the press itself and 3 emits a
        // Cancel. A node with a null source emits nothing.
        for (v in 0..3) ServiceStateUpdater(v, c, press).update()
        ServiceStateUpdater(0, ClickableNode(null), press).update()
        assertEquals(listOf(PressInteraction.Release::class, PressInteraction.Release::class, PressInteraction.Press::class, PressInteraction.Cancel::class).map { it to press }, got.map { it::class to ((it as? PressInteraction.Release)?.press ?: (it as? PressInteraction.Cancel)?.press ?: it) })
    }

    @Test
    fun dataStoreStateGivesItsValueOrFails() = runBlocking {
        val out = mutableListOf<Any?>()
        // A DataState passes its value to the collector. A read error rethrows its own exception.
        // Each remaining state throws with the DataStore internal-error message.
        val f = DataStoreSuspendFunction(FlowCollector { out += it }, 1)
        f.emit(DataState(5))
        assertEquals(listOf(5), out)
        val e = IOException()
        assertSame(e, runCatching { f.emit(ReadErrorState(e)) }.exceptionOrNull())
        for (s in listOf(UninitializedState, PendingState, FinalState))
            assertTrue(runCatching { f.emit(s) }.exceptionOrNull()!!.message!!.startsWith("This is a bug in DataStore"))
    }

    @Test
    fun mutatorPriorityCheck() {
        val holder = ScaleSyncCoroutine(PriorityContinuation(null, 2), null, 0)
        // invoke returns true only for a PriorityContinuation of priority 2, the holder's own.
        // Priority 3 and a different continuation type both give false.
        assertEquals(listOf(true, false, false), listOf(PriorityContinuation(null, 2), PriorityContinuation(null, 3), ContinuationBase(0)).map { holder.invoke(it, null) })
    }
}
