package unnamed

/** Stand-in for the toolkit's Velocity: two floats packed in a Long. */
class Velocity(val packedValue: Long) {
    companion object {
        private fun unpackFloat(v: Long, shift: Int) = Float.fromBits((v shr shift).toInt())

        fun minus(x: Long, y: Long): Long =
            (unpackFloat(x, 32) - unpackFloat(y, 32)).toRawBits().toLong() shl 32 or ((unpackFloat(x, 0) - unpackFloat(y, 0)).toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
