package unnamed

/** Stand-in for androidx.collection's ScatterMap storage: control words (metadata), keys and values. */
open class ScatterMap(val metadata: LongArray, val keys: Array<Any?>, val values: Array<Any?>)
