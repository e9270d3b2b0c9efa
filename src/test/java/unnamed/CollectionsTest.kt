/*
 * Unit tests for small collection, geometry and layout helpers. Several helpers take two-part
 * values packed into one Long, so the pack helpers build them: x goes in the high 32 bits and y in
 * the low 32 bits, and the float overload packs the raw IEEE bits. TransformOrigin,
 * MutableRect.translate, the size animation and the recorded layout sizes are all checked against
 * those packed values.
 */
package unnamed

import java.util.AbstractMap.SimpleEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class CollectionsTest {
    /**
     * y is masked to 32 bits so that a negative y does not sign-extend over x. For example,
     * pack(1, -1) gives 0x00000001FFFFFFFF.
     */
    private fun pack(x: Int, y: Int) = x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL)
    private fun pack(x: Float, y: Float) = pack(x.toRawBits(), y.toRawBits())

    @Test
    fun readOnlyEntryComparesByContentOrIdentity() {
        // The first constructor argument picks how equality works. With 0, an entry equals any
        // Map.Entry with the same key and value and shares its hash. With 1, comparison is by
        // identity, so two equal-looking entries differ.
        val e = ReadOnlyEntry(0, 1, "a")
        assertEquals("1=a", e.toString())
        assertEquals(SimpleEntry(1, "a"), e)
        assertEquals(SimpleEntry(1, "a").hashCode(), e.hashCode())
        assertNotEquals(SimpleEntry(1, "b"), e)
        val id = ReadOnlyEntry(1, 1, "a")
        assertNotEquals(ReadOnlyEntry(1, 1, "a"), id)
        // Both modes reject setValue with the read-only collection message.
        for (x in listOf(e, id)) assertEquals("Operation is not supported for read-only collection", assertThrows(UnsupportedOperationException::class.java) { x.setValue("b") }.message)
    }

    @Test
    fun mappingIteratorTransformsEachElement() {
        // Each element passes through the function, which doubles it. The iterator does not
        // support remove.
        val it = MappedSequence(listOf(1, 2, 3), object : Function1 { override fun invoke(p: Any?) = p as Int * 2 }, 0).iterator()
        assertEquals(listOf(2, 4, 6), it.asSequence().toList())
        assertThrows(UnsupportedOperationException::class.java) { it.remove() }
    }

    @Test
    fun itemsHolderOnlyChecksItsElements() {
        // hasDuplicates only casts and uses each element. Two distinct ListEntry objects give
        // false, a null element gives NullPointerException and a String gives ClassCastException.
        assertFalse(ItemsHolder(listOf(ListEntry(), ListEntry())).hasDuplicates())
        assertThrows(NullPointerException::class.java) { ItemsHolder(listOf(null)).hasDuplicates() }
        assertThrows(ClassCastException::class.java) { ItemsHolder(listOf("x")).hasDuplicates() }
    }

    @Test
    fun groupScanYieldsOccupiedSlots() {
        // Runs one scan of the given variant over src. Map entries are recorded as key-value
        // pairs, and other values are recorded as they are.
        fun scan(v: Int, src: Any) = mutableListOf<Any?>().also { out ->
            runBlocking { GroupScanContinuation(v, src).scan(object : SequenceScope { override suspend fun yield(value: Any?) { out += (value as? Map.Entry<*, *>)?.let { it.key to it.value } ?: value } }) }
        }
        // full: 7 (group 0), 9 and 15 (last group, 7 slots scanned); word 2 is never scanned
        val t = ScatterMap(longArrayOf(0x0080808080808080L, 0x0080808080800580L, 0L), Array(16) { "k$it" }, Array(16) { "v$it" })
        // The list index is the variant. 0 and 1 both scan a MapWrapper, yielding entries and keys
        // respectively, 2 yields a set's keys and 3 yields values.
        val got = listOf(MapWrapper(t), MapWrapper(t), SetWrapper(t), MapValues(t)).mapIndexed { v, src -> scan(v, src) }
        assertEquals(listOf(listOf("k7" to "v7", "k9" to "v9"), listOf("k7", "k9"), listOf("k7", "k9"), listOf("v7", "v9")), got)
        // A map with no keys or values yields nothing.
        assertEquals(listOf<Any>(), scan(1, MapWrapper(ScatterMap(longArrayOf(0L), arrayOf(), arrayOf()))))
    }

    @Test
    fun keyedFactoryMakesATween() {
        val e = KeyFunction.FAST_OUT_SLOW_IN
        val f = KeyedFactory(350, 20, e)
        // create returns a TimedSpec that carries the factory's duration, delay and easing.
        val spec = f.create(LambdaPair(null, null)) as TimedSpec
        assertEquals(listOf(350, 20, e), listOf(spec.durationMillis, spec.delayMillis, spec.easing))
        // Factories are equal by duration, delay and easing. A different delay or a different
        // easing function breaks equality.
        assertEquals(KeyedFactory(350, 20, e), f)
        assertEquals(KeyedFactory(350, 20, e).hashCode(), f.hashCode())
        assertNotEquals(KeyedFactory(350, 0, e), f)
        assertNotEquals(KeyedFactory(350, 20) { it }, f)
    }

    @Test
    fun transformOriginComparesPackedBits() {
        // Center is itself the packed Long of two halves, so it equals pack(0.5f, 0.5f) directly.
        assertEquals(pack(0.5f, 0.5f), TransformOrigin.Center)
        val o = TransformOrigin(TransformOrigin.Center)
        assertEquals(TransformOrigin(pack(0.5f, 0.5f)), o)
        // Equality compares raw bits, so 0f and -0f differ even though they are equal as floats.
        assertFalse(TransformOrigin.equals(pack(0f, 0f), pack(-0f, 0f)))
        assertEquals(o.toString(), TransformOrigin.toString(TransformOrigin.Center))
    }

    @Test
    fun mutableRectIntersectsAndTranslates() {
        val r = MutableRect()
        assertTrue(r.isEmpty)
        // Intersecting 0,0..10,10 with 2,3..20,8 leaves 2,3..10,8. Translating by 1,2 then gives
        // 3,5..11,10.
        r.apply { right = 10f; bottom = 10f; intersect(2f, 3f, 20f, 8f); translate(pack(1f, 2f)) }
        assertFalse(r.isEmpty)
        assertEquals("MutableRect(3.0, 5.0, 11.0, 10.0)", r.toString())
        // The intersection has top 10 and bottom 10, a zero-height rect, which counts as empty.
        r.intersect(0f, 10f, 20f, 20f)
        assertTrue(r.isEmpty)
    }

    @Test
    fun backCallbackInfoComparesCallbackAndOwner() {
        val cb = object : BackCallback {}
        val i = BackCallbackInfo(cb, null)
        assertEquals(BackCallbackInfo(cb, null), i)
        // The hash is the callback's hash times 31, with the null owner adding nothing.
        assertEquals(cb.hashCode() * 31, i.hashCode())
        assertNotEquals(BackCallbackInfo(object : BackCallback {}, null), i)
    }

    @Test
    fun stackPopperRestoresTheSavedEntry() {
        val key = object : NodeKey {}
        val a = object : StackEntry {}
        val b = object : StackEntry {}
        val s = OperationState().apply { pending = KeyMap(); savedStack = arrayListOf(a, b) }
        val pop = { StackPopper.instance.execute({ key }, null, null, s, null) }
        s.pending[key] = object : PendingValue {}
        // With a value pending for the key, the pop restores the last saved entry b as current,
        // removes it from the stack and clears pending.
        pop()
        assertSame(b, s.current)
        assertEquals(listOf(a), s.savedStack)
        assertTrue(s.pending.isEmpty())
        // With nothing pending for the key, the pop leaves the stack as it is.
        pop()
        assertEquals(listOf(a), s.savedStack)
        s.pending[key] = object : PendingValue {}
        // With a null on top of the stack, the pop removes the null and current stays b.
        s.savedStack.add(null)
        pop()
        assertSame(b, s.current)
        assertEquals(listOf(a), s.savedStack)
    }

    @Test
    fun scrollLayoutSizesToChildOrAnimation() {
        val child = PlaceableChild().apply { width = 100; height = 40 }
        val sizes = mutableListOf<Long>()
        var lookahead = true
        val scope = object : MeasuringScope {
            override fun isLookingAhead() = lookahead
            // Each layout call records its packed size, so the order of reported sizes can be
            // checked at the end.
            override fun layout(w: Int, h: Int, lines: Map<*, *>, p: PlacementLambda) = object : LayoutResult {}.also { sizes += pack(w, h) }
        }
        val node = ScrollAdjustingLayout().apply { reset() }
        val measure = { node.measure(scope, { child }, 0L) }
        // In lookahead the node lays out but does not store a size, so lastSize keeps the
        // MIN_VALUE marker set by reset in both halves.
        measure()
        assertEquals(pack(Int.MIN_VALUE, Int.MIN_VALUE), node.lastSize)
        lookahead = false
        measure()
        // Outside lookahead and with no measurer, the child's own 100 by 40 is stored.
        assertEquals(pack(100, 40), node.lastSize)
        var target = 0L
        node.measurer = SizeAnimation { t, _ -> target = t.size; StateValue { PackedIntSize(pack(60, 30)) } }
        node.positionProvider = object : ContentTransitionScope {}
        // With a size animation set, the animation gets the child's size as its target, and the
        // node reports the animation's current 60 by 30 instead.
        measure()
        assertEquals(pack(100, 40), target)
        assertEquals(pack(60, 30), node.lastSize)
        // Layout runs on every pass, including lookahead: twice with the child size and then once
        // with the animated size.
        assertEquals(listOf(pack(100, 40), pack(100, 40), pack(60, 30)), sizes)
    }
}
