package unnamed

/** Stand-in for androidx.collection's ScatterMap value view over a map (parent). */
class MapValues(val parent: Any)
