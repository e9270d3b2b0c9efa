/*
 * Unit tests for byte and serialization helpers: the UTF-8 codec in both of its kinds, map merging
 * with a frozen left side, case-insensitive enum parsing and several serializer descriptors. Each
 * test pins the exact exception type and message, so any change to those texts must be matched
 * here. The err helper runs a block, asserts that it throws the given type and returns the message
 * for comparison.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test

class CodecAndSerializationTest {
    /**
     * Both codec kinds must pass the same checks, so each test loops over the assertions once per
     * kind.
     */
    private val codecs = listOf(Utf8Codec(0), Utf8Codec(1))
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
    private inline fun <reified T : Throwable> err(noinline f: () -> Unit) = assertThrows(T::class.java, f).message

    @Test
    fun utf8EncodesAndDecodesBothKinds() = codecs.forEach { u ->
        val b = ByteArray(12)
        // encode returns the index after the last byte written: offset 1 plus the ten bytes of the
        // four characters. The buffer's last byte stays unused.
        assertEquals(11, u.encode("aé€😀", b, 1, 11))
        assertArrayEquals(bytes(0x61, 0xC3, 0xA9, 0xE2, 0x82, 0xAC, 0xF0, 0x9F, 0x98, 0x80), b.copyOfRange(1, 11))
        assertEquals("aé€😀", u.decode(b, 1, 10))
        // From offset 2 with a limit of 5 there is room for both bytes, and the result 4 is again
        // the end index, 2 plus 2.
        assertEquals(4, u.encode("hi", b, 2, 5))
        // A decoded replacement character is returned as it is, not treated as malformed.
        assertEquals("\uFFFD", u.decode(bytes(0xEF, 0xBF, 0xBD), 0, 3))
    }

    @Test
    fun utf8RejectsMalformedInput() = codecs.forEach { u ->
        for (bad in listOf(bytes(0xC0, 0x80), bytes(0xC3, 0x41), bytes(0xED, 0xA0, 0x80), bytes(0xE0, 0x80, 0x80), bytes(0xF4, 0x90, 0x80, 0x80), bytes(0xC3), bytes(0xE2, 0x82), bytes(0xF0, 0x9F, 0x98)))
            // Every sequence in the list must fail with the same DecodeException message,
            // whichever rule it breaks.
            assertEquals("Protocol message had invalid UTF-8.", err<DecodeException> { u.decode(bad, 0, bad.size) })
        // The index is the char index of the lone surrogate, and the count is the string's length
        // in chars: 3 for "a", the high half and "x".
        assertEquals("Unpaired surrogate at index 1 of 3", err<UnpairedSurrogateException> { u.encode("a\uD83Dx", ByteArray(9), 0, 9) })
        assertEquals("Unpaired surrogate at index 1 of 2", err<UnpairedSurrogateException> { u.encode("é\uDE00", ByteArray(3), 0, 3) })
        // The index is the byte position where the character would start. The first character
        // fills bytes 0 and 1, so the second starts at 2 and cannot fit its three bytes into a
        // three-byte buffer.
        assertEquals("Failed writing € at index 2", err<ArrayIndexOutOfBoundsException> { u.encode("é€", ByteArray(3), 0, 3) })
        // The bounds message is asserted for kind 0 only. Offset 8 with size 4 runs past a 10-byte
        // buffer.
        if (u.codecKind == 0) assertEquals("buffer length=10, index=8, size=4", err<ArrayIndexOutOfBoundsException> { u.decode(ByteArray(10), 8, 4) })
    }

    @Test
    fun mapMergerCopiesOnlyAFrozenLeft() {
        fun map(vararg p: Pair<Int, String>) = MapField().apply { putAll(p) }
        val frozen = map(1 to "a").apply { mutable = false }
        // A frozen left map is copied before merging. The result holds both entries, while frozen
        // keeps its single one.
        assertEquals(map(1 to "a", 2 to "b"), MapMerger.mergeInto(frozen, map(2 to "b")))
        assertEquals(map(1 to "a"), frozen)
        val open = map(1 to "a")
        // A mutable left map is merged in place and returned itself.
        assertSame(open, MapMerger.mergeInto(open, map(3 to "c")))
        assertEquals(map(1 to "a", 3 to "c"), open)
        // With an empty right side, even a frozen left map is returned as it is, without a copy.
        assertSame(frozen, MapMerger.mergeInto(frozen, map()))
    }

    /**
     * Two constants that differ only in case show that the first declared one wins, even over an
     * exact-case match.
     */
    private enum class Dup { ON, on }

    @Test
    fun enumConverterParsesNamesIgnoringCase() {
        val c = EnumConverter(Thread.State::class.java)
        assertEquals(Thread.State.RUNNABLE, c.parseValue("runnable"))
        assertEquals(Dup.ON, EnumConverter(Dup::class.java).parseValue("on"))
        // className is the JVM binary name, with $ before the nested enum's name.
        assertEquals("java.lang.Thread\$State", c.className)
        assertEquals("Enum value x not found for type java.lang.Thread\$State.", err<IllegalArgumentException> { c.parseValue("x") })
        assertEquals("class java.lang.String is not an Enum type.", err<IllegalArgumentException> { EnumConverter(String::class.java) })
    }

    @Test
    fun objectSerializerBuildsItsDescriptorOnce() {
        // The descriptor is built on first access and then cached, which the assertSame that
        // follows checks.
        val s = LazyAnnotatedProperty("com.x.Obj", Any(), Test::class.java.annotations)
        val d = s.descriptor as PrimitiveDescriptor
        assertSame(d, s.descriptor)
        assertEquals(listOf("com.x.Obj", PrimitiveKinds.OBJECT, Test::class.java.annotations.toList()), listOf(d.name, d.kind, d.annotations))
        // Serializing with a null encoder throws NullPointerException rather than doing nothing.
        assertThrows(NullPointerException::class.java) { s.serialize(null, null) }
    }

    @Test
    fun uintSerializerDescribesAnInlineInt() {
        val d = UIntSerializer.INSTANCE.descriptor
        // UInt is described as an inline type with one element, the Int descriptor.
        assertEquals(listOf("kotlin.UInt", 1, "kotlin.Int"), listOf(d.name, d.elementCount, d.getElement(0).name))
        val same = Descriptors.inlinePrimitive("kotlin.UInt", IntSerializer.INSTANCE)
        // Descriptors compare by name and element. One built the same way is equal and has the
        // same hash, while a different name or a different element serializer is not equal.
        assertEquals(same, d)
        assertEquals(same.hashCode(), d.hashCode())
        assertNotEquals(Descriptors.inlinePrimitive("kotlin.ULong", IntSerializer.INSTANCE), d)
        assertNotEquals(Descriptors.inlinePrimitive("kotlin.UInt", InstantSerializer.INSTANCE), d)
        // A null encoder here gives IllegalStateException, unlike the object serializer's
        // NullPointerException.
        assertThrows(IllegalStateException::class.java) { UIntSerializer.INSTANCE.serialize(null, 5) }
    }

    @Test
    fun instantSerializerWritesTheIsoString() {
        var out: String? = null
        // The fake encoder fails the test if an int is written, so the instant must be written as
        // a single string.
        InstantSerializer.INSTANCE.serialize(object : Encoder {
            override fun encodeString(value: String) { out = value }
            override fun encodeInt(value: Int) = fail()
        }, TimePoint("2024-01-01T00:00:00Z"))
        assertEquals("2024-01-01T00:00:00Z", out)
        assertEquals(PrimitiveKinds.STRING, InstantSerializer.INSTANCE.descriptor.kind)
    }

    @Test
    fun propertyReferenceNeedsKotlinReflect() {
        // Without the Kotlin reflection implementation, computeReflected returns the reference
        // itself, and invoking it throws ReflectionUnsupportedError.
        val p = SyntheticPropertyReference("name", "getName()Ljava/lang/String;")
        assertSame(p, p.computeReflected())
        assertTrue(err<ReflectionUnsupportedError> { p.invoke("x") }!!.startsWith("Kotlin reflection implementation is not found"))
    }
}
