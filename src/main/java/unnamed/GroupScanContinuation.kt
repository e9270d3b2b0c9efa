package unnamed

/**
 * A sequence-builder body that scans a hash table's metadata groups and, for each
 * occupied slot, yields a value. [variant] selects the table and what is yielded:
 * entries, keys, set elements or values.
 */
class GroupScanContinuation(private val variant: Int, private val source: Any?) {
    suspend fun scan(collector: SequenceScope) {
        when (variant) {
            0 -> {
                val it = (source as MapWrapper).parent
                // Keys and values share the slot index, so each entry pairs keys[i] with values[i].
                scanGroups(it.metadata) { i -> collector.yield(MapEntry(it.keys[i], it.values[i])) }
            }
            1 -> {
                val it = (source as MapWrapper).parent
                scanGroups(it.metadata) { i -> collector.yield(it.keys[i]) }
            }
            2 -> {
                val it = (source as SetWrapper).parent
                scanGroups(it.metadata) { i -> collector.yield(it.keys[i]) }
            }
            else -> {
                val it = (source as MapValues).parent as ScatterMap
                scanGroups(it.metadata) { i -> collector.yield(it.values[i]) }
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
