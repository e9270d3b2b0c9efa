package unnamed

import java.util.AbstractMap.SimpleEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class CollectionsTest {
    private fun pack(x: Int, y: Int) = x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL)
    private fun pack(x: Float, y: Float) = pack(x.toRawBits(), y.toRawBits())

    @Test
    fun readOnlyEntryKindsCompareByContentOrIdentity() {
        val e = ReadOnlyEntry(0, 1, "a")
        assertEquals("1=a", e.toString())
        assertEquals(SimpleEntry(1, "a"), e)
        assertEquals(SimpleEntry(1, "a").hashCode(), e.hashCode())
        assertEquals(SimpleEntry(null, "a").hashCode(), ReadOnlyEntry(0, null, "a").hashCode())
        assertNotEquals(SimpleEntry(1, "b"), e)
        val id = ReadOnlyEntry(1, 1, "a")
        assertNotEquals(ReadOnlyEntry(1, 1, "a"), id)
        assertEquals(id, id)
        for (x in listOf(e, id)) assertEquals("Operation is not supported for read-only collection", assertThrows(UnsupportedOperationException::class.java) { x.setValue("b") }.message)
    }

    @Test
    fun mappingIteratorTransformsEachElement() {
        val it = MappedSequence(listOf(1, 2, 3), object : Function1 { override fun invoke(p: Any?) = p as Int * 2 }, 0).iterator()
        assertEquals(listOf(2, 4, 6), it.asSequence().toList())
        assertThrows(UnsupportedOperationException::class.java) { it.remove() }
    }

    @Test
    fun itemsHolderOnlyChecksItsElements() {
        assertFalse(ItemsHolder(listOf(ListEntry(), ListEntry())).hasDuplicates())
        assertThrows(NullPointerException::class.java) { ItemsHolder(listOf(null)).hasDuplicates() }
        assertThrows(ClassCastException::class.java) { ItemsHolder(listOf("x")).hasDuplicates() }
    }

    @Test
    fun groupScanYieldsEachOccupiedSlotOfEveryView() {
        // group 0: slot 7 full; group 1 (the last, 7 slots): slot 1 full, slot 7 not scanned; word 2 never scanned
        val ctrl = longArrayOf(0x0080808080808080L, 0x0080808080800580L, 0L)
        val t = jm0(ctrl, Array(16) { "k$it" }, Array(16) { "v$it" })
        val got = (0..3).map { v ->
            val out = mutableListOf<Any?>()
            runBlocking {
                GroupScanContinuation(v, listOf(xx(t), xx(t), z41(t), gg1(t))[v]).scan(object : w71 {
                    override suspend fun b(value: Any?) { out += if (value is Map.Entry<*, *>) value.key to value.value else value }
                })
            }
            out
        }
        assertEquals(listOf(listOf("k7" to "v7", "k9" to "v9"), listOf("k7", "k9"), listOf("k7", "k9"), listOf("v7", "v9")), got)
        runBlocking { GroupScanContinuation(1, xx(jm0(longArrayOf(0L), arrayOf(), arrayOf()))).scan(object : w71 { override suspend fun b(value: Any?) = fail() }) }
    }

    @Test
    fun keyedFactoryMakesATweenAndComparesAllThreeValues() {
        val f = KeyedFactory(350, 20, KeyFunction.FAST_OUT_SLOW_IN)
        val spec = f.create(LambdaPair(null, null)) as TimedSpec
        assertEquals(listOf(350, 20, KeyFunction.FAST_OUT_SLOW_IN), listOf(spec.durationMillis, spec.delayMillis, spec.easing))
        assertEquals(KeyedFactory(350, 20, KeyFunction.FAST_OUT_SLOW_IN), f)
        assertEquals(KeyedFactory(350, 20, KeyFunction.FAST_OUT_SLOW_IN).hashCode(), f.hashCode())
        assertNotEquals(KeyedFactory(350, 0, KeyFunction.FAST_OUT_SLOW_IN), f)
        assertNotEquals(KeyedFactory(350, 20) { it }, f)
    }

    @Test
    fun transformOriginComparesPackedBits() {
        assertEquals(pack(0.5f, 0.5f), TransformOrigin.Center)
        val o = TransformOrigin(TransformOrigin.Center)
        assertEquals(TransformOrigin(pack(0.5f, 0.5f)), o)
        assertEquals(TransformOrigin(pack(0.5f, 0.5f)).hashCode(), o.hashCode())
        assertFalse(TransformOrigin.a(pack(0f, 0f), pack(-0f, 0f)))
        assertEquals(o.toString(), TransformOrigin.b(TransformOrigin.Center))
    }

    @Test
    fun mutableRectIntersectsAndTranslates() {
        val r = MutableRect()
        assertTrue(r.isEmpty)
        r.right = 10f
        r.bottom = 10f
        r.intersect(2f, 3f, 20f, 8f)
        r.translate(pack(1f, 2f))
        assertFalse(r.isEmpty)
        assertEquals("MutableRect(3.0, 5.0, 11.0, 10.0)", r.toString())
        r.intersect(0f, 10f, 20f, 20f)
        assertTrue(r.isEmpty)
    }

    @Test
    fun backCallbackInfoComparesCallbackAndOwner() {
        val cb = object : BackCallback {}
        val i = BackCallbackInfo(cb, null)
        assertEquals(BackCallbackInfo(cb, null), i)
        assertEquals(cb.hashCode() * 31, i.hashCode())
        assertNotEquals(BackCallbackInfo(object : BackCallback {}, null), i)
        assertEquals("OnBackPressedCallbackInfo(callback=$cb, owner=null)", i.toString())
    }

    @Test
    fun stackPopperRestoresTheSavedEntryOfAPendingKey() {
        val key = object : NodeKey {}
        val a = object : StackEntry {}
        val b = object : StackEntry {}
        val s = OperationState().apply { pending = KeyMap().apply { put(key, object : PendingValue {}) }; savedStack = arrayListOf(a, b) }
        StackPopper.instance.execute({ key }, null, null, s, null)
        assertSame(b, s.current)
        assertEquals(listOf(a), s.savedStack)
        assertTrue(s.pending.isEmpty())
        StackPopper.instance.execute({ key }, null, null, s, null)
        assertEquals(listOf(a), s.savedStack)
        s.pending[key] = object : PendingValue {}
        s.savedStack.add(null)
        StackPopper.instance.execute({ key }, null, null, s, null)
        assertSame(b, s.current)
        assertEquals(listOf(a), s.savedStack)
    }

    @Test
    fun scrollAdjustingLayoutSizesToTheChildOrItsAnimation() {
        val child = PlaceableChild().apply { width = 100; height = 40 }
        val sizes = mutableListOf<Long>()
        var lookahead = true
        val scope = object : MeasuringScope {
            override fun isLookingAhead() = lookahead
            override fun layout(w: Int, h: Int, lines: Map<*, *>, p: PlacementLambda) = object : LayoutResult {}.also { sizes += pack(w, h); assertSame(child, p.placeable) }
        }
        val node = ScrollAdjustingLayout().apply { reset() }
        node.measure(scope, { child }, 0L)
        assertEquals(pack(Int.MIN_VALUE, Int.MIN_VALUE), node.lastOffset)
        lookahead = false
        node.measure(scope, { child }, 0L)
        assertEquals(pack(100, 40), node.lastOffset)
        var target = 0L
        node.measurer = SizeAnimation { t, _ -> target = t.size; StateValue { PackedIntSize(pack(60, 30)) } }
        node.positionProvider = object : ContentTransitionScope {}
        node.measure(scope, { child }, 0L)
        assertEquals(pack(100, 40), target)
        assertEquals(pack(60, 30), node.lastOffset)
        assertEquals(listOf(pack(100, 40), pack(100, 40), pack(60, 30)), sizes)
    }
}
