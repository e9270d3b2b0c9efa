package unnamed

/** Stand-in for the toolkit's Velocity: two floats packed in a Long. */
class op1(val a: Long) {
    companion object {
        private fun f(v: Long, shift: Int) = Float.fromBits((v shr shift).toInt())

        fun d(x: Long, y: Long): Long =
            (f(x, 32) - f(y, 32)).toRawBits().toLong() shl 32 or ((f(x, 0) - f(y, 0)).toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
