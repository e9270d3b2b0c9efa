package unnamed

/** Stand-in for androidx.collection's ScatterMap entry/key views over a map (e). */
class xx(val e: jm0)
