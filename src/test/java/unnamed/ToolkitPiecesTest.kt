/*
 * Exercises small pieces of the app's UI toolkit layer on a plain Activity under Robolectric. Each
 * test builds one piece directly and checks its result against platform values, recorded calls or
 * the views it produces. compose mounts a body through Recomposer.setContent and returns the root
 * ViewGroup. Tests can therefore both record what happens during composition and inspect the
 * resulting views.
 */
package unnamed

import android.app.Activity
import android.graphics.Insets
import android.os.CancellationSignal
import android.os.Looper
import android.view.*
import android.view.WindowInsets.Type
import android.widget.*
import dev.dalvino.sleeptimer.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolkitPiecesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The body receives the content function's first argument; the second is ignored.
     */
    private fun compose(body: (ItemSource) -> Unit) = Recomposer.setContent(activity, object : ActionFunction {
        override fun invoke(c: Any?, ch: Any?) = body(c as ItemSource)
    }) as ViewGroup

    @Test
    fun cancellingTheSignalResolvesTheWaiter() {
        val waiter = CompletableDeferred<Any?>()
        CancellationSignal().apply { setOnCancelListener(CancelContinuation(StateRef(waiter))) }.cancel()
        // Cancelling the signal must complete the deferred, and complete it with null.
        assertTrue(waiter.isCompleted && waiter.getCompleted() == null)
    }

    @Test
    fun touchMetricsReadTheScaledConfiguration() {
        val vc = ViewConfiguration.get(activity)
        val m = TouchMetrics(vc)
        // Both metrics must equal the scaled values from ViewConfiguration, converted to float.
        assertEquals(listOf(vc.scaledTouchSlop.toFloat(), vc.scaledMaximumFlingVelocity.toFloat()), listOf(m.touchSlop, m.maximumFlingVelocity))
    }

    @Test
    fun insetsApi30MapsCompatTypes() {
        // The navigation bars are visible with a 48 px bottom inset. The status bars are hidden,
        // with a 24 px top inset that ignores visibility.
        val w = WindowInsets.Builder().setInsets(Type.navigationBars(), Insets.of(0, 0, 0, 48)).setVisible(Type.navigationBars(), true)
            .setInsetsIgnoringVisibility(Type.statusBars(), Insets.of(0, 24, 0, 0)).setVisible(Type.statusBars(), false).build()
        val i = WindowInsetsApi30(null, w)
        // The 48 and 24 values show that index 2 reads the navigation bars and index 1 the status
        // bars.
        assertEquals(48, i.getInsets(2).bottom)
        assertEquals(24, i.getInsetsIgnoringVisibility(1).top)
        assertEquals(listOf(true, false), listOf(i.isVisible(2), i.isVisible(1)))
    }

    @Test
    fun defaultLocalValuesPerIndex() {
        // Collects the static DefaultLocalValue fields by reflection and sorts them by index, so
        // list position follows index order.
        val d = DefaultLocalValue::class.java.fields.filter { it.type == DefaultLocalValue::class.java }.map { it.get(null) as DefaultLocalValue }.sortedBy { it.index }
        // Indices 0 and 1 have no default and throw an IllegalStateException whose message names
        // LocalViewConfiguration and LocalWindowInfo respectively.
        for ((i, n) in listOf("LocalViewConfiguration", "LocalWindowInfo").withIndex()) assertTrue(assertThrows(IllegalStateException::class.java) { d[i].invoke() }.message!!.contains(n))
        assertEquals(listOf(true, false, false, null, Unit), listOf(2, 3, 4, 7, 8).map { d[it].invoke() })
        // Index 5 builds a new DefaultConfig on every call, never a shared one.
        assertTrue(d[5].invoke() is DefaultConfig && d[5].invoke() !== d[5].invoke())
        assertTrue(d[6].invoke() is PathMeasureWrapper)
    }

    @Test
    fun switchLambdaKindsRenderTheirContent() {
        val key = LocalKey { "none" }
        val k2 = LocalKey { 0 }
        val seen = mutableListOf<Any?>()
        compose { c ->
            val three = { p: Any?, _: Any?, ch: Any? -> seen.addAll(listOf(p, ch)) }
            val two = { x: Any?, _: Any? -> seen.addAll(listOf((x as Composer).consume(key), x.consume(k2))) }
            val g = { k: Int, f: Any -> ChannelFactory.composableLambda(k, f, c) }
            SwitchLambda(4, 0, g(1, three), "v").invoke(c, 0)
            SwitchLambda(key.provides("a"), g(2, two), 0).invoke(c, 0)
            SwitchLambda(0, 2, arrayOf(key.provides("b"), k2.provides(7)), g(3, two)).invoke(c, 0)
            SwitchLambda(4, 9, g(4, three), "w").invoke(c, 0)
            seen += c.consume(key)
        }
        // Trace: the first and fourth wrappers pass "v" or "w", and 5, to the three-argument
        // lambda. The second provides "a" while k2 keeps its default 0, and the third provides "b"
        // and 7. Outside every provider, key reads its default "none".
        assertEquals(listOf("v", 5, "a", 0, "b", 7, "w", 5, "none"), seen)
    }

    @Test
    fun dialogContentIsAPaddedSurfaceColumn() {
        val content = object : ActionFunction { override fun invoke(c: Any?, ch: Any?) = Ui.text(c as Composer, "hi", EmptyModifier.INSTANCE, null, 0) }
        val root = compose { DialogContentLambda(ContentScope(content), EmptyModifier.INSTANCE, 16f, 0).invoke(it, 0) }
        val col = root.getChildAt(0) as LinearLayout
        // 16 dp of padding is converted to pixels with the display density and rounded.
        assertEquals(Math.round(16 * activity.resources.displayMetrics.density), col.paddingTop)
        assertNotNull(col.background)
        assertEquals("hi", (col.getChildAt(0) as TextView).text)
    }

    @Test
    fun actionInvokerCallsTheHandlerForEachEvent() {
        // The spare buffer slot lets tryEmit succeed at once instead of failing while the
        // collector is not suspended.
        val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
        var calls = 0
        compose { ActionInvoker(object : FloatProvider { override fun invoke() = calls++ }, SharedFlowHolder(flow), 0, 0).invoke(it, 0) }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // The first idle starts the collector; a shared flow without replay would drop a value
        // emitted before anyone collects it.
        idle()
        flow.tryEmit(1)
        idle()
        assertEquals(1, calls)
    }

    @Test
    fun composeViewDisposeForwardsOrClearsItsTag() = runBlocking {
        val out = mutableListOf<Any?>()
        // This kind forwards 1 and 2 to the collector and then throws an IllegalStateException, as
        // both assertions require.
        assertThrows(IllegalStateException::class.java) { runBlocking { ComposeViewDisposeLambda(flowOf(1, 2), FlowCollector<Any?> { out += it }, 0).run() } }
        assertEquals(listOf(1, 2), out)
        val host = CompositionHost(EmptyCoroutineContext)
        val tag = R.id.androidx_compose_ui_view_composition_context
        val views = listOf(host, CompositionHost(EmptyCoroutineContext)).map { h -> View(activity).apply { setTag(tag, h) } }
        val jobs = views.map { v -> launch { ComposeViewDisposeLambda(host, v, 1).run() } }
        yield()
        jobs.forEach { it.cancelAndJoin() }
        // Once the jobs are cancelled, only the view tagged with host has its tag cleared; the
        // view holding the other host keeps it.
        assertEquals(listOf(true, false), views.map { it.getTag(tag) == null })
    }

    @Test
    fun itemsContextIsAKeyedElement() {
        val list = listOf(1)
        val e = ItemsContext(object : ItemSource() { override fun asList() = list })
        val k = ItemsContext.KEY
        val other = object : ContextKey {}
        // Follows the rules of a single keyed element: lookup by its own key returns the element
        // and by any other key returns null, while removing its own key leaves null and removing
        // another key leaves the element.
        assertEquals(listOf(k, e, null, null, e), listOf(e.key, e.get(k), e.get(other), e.minusKey(k), e.minusKey(other)))
        // fold applies the operation once, to the initial value and the element, giving ["i", e].
        assertEquals(listOf("i", e), e.fold(object : ActionFunction { override fun invoke(a: Any?, b: Any?) = listOf(a, b) }, "i"))
        // items returns the source's list itself, not a copy.
        assertSame(list, e.items(0))
    }
}
