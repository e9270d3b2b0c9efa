package unnamed

/** Stand-in for androidx.collection's ScatterMap storage: control words (a), keys (b), values (c). */
open class jm0(val a: LongArray, val b: Array<Any?>, val c: Array<Any?>)
