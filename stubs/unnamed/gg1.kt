package unnamed

/** Stand-in for androidx.collection's ScatterMap value view over a map (e). */
class gg1(val e: Any)
