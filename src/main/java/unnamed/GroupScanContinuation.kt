package unnamed

/**
 * A sequence-builder body that scans a hash table's metadata groups and, for each
 * occupied slot, yields a value. [variant] selects the table and what is yielded:
 * entries, keys, set elements or values.
 */
class GroupScanContinuation(private val variant: Int, private val source: Any?) {
    suspend fun scan(collector: w71) {
        when (variant) {
            0 -> {
                val it = (source as xx).e
                // Keys and values share the slot index, so each entry pairs b[i] with c[i].
                scanGroups(it.a) { i -> collector.b(cj0(1, it.b[i], it.c[i])) }
            }
            1 -> {
                val it = (source as xx).e
                scanGroups(it.a) { i -> collector.b(it.b[i]) }
            }
            2 -> {
                val it = (source as z41).d
                scanGroups(it.a) { i -> collector.b(it.b[i]) }
            }
            else -> {
                val it = (source as gg1).e as jm0
                scanGroups(it.a) { i -> collector.b(it.c[i]) }
            }
        }
    }

    /** Walks groups of 8 metadata control bytes; passes the index of each occupied slot to [emitAt]. */
    private inline fun scanGroups(ctrl: LongArray, emitAt: (index: Int) -> Unit) {
        // With fewer than two control words, nothing is scanned; the final word is never scanned
        // as a group.
        val last = ctrl.size - 2
        if (last < 0) return
        for (i in 0..last) {
            val word = ctrl[i]
            // Skip groups whose slots are all empty or deleted.
            if (((word.inv() shl 7) and word and 0x8080808080808080UL.toLong()) != -0x7f7f7f7f7f7f7f80L) {
                // Only the last scanned group is limited to 7 slots.
                val slots = if (i == last) 7 else 8
                var w = word
                for (k in 0 until slots) {
                    // A clear high bit marks an occupied slot; slot k of group i maps to index
                    // i*8+k (group 2, slot 3 gives 19).
                    if (((w and 0xFFL).toByte().toInt() and 0xFF) < 128) emitAt(i * 8 + k)
                    w = w shr 8
                }
            }
        }
    }
}
