package unnamed

/** Stand-in for androidx.collection's ScatterMap entry/key views over a map (parent). */
class MapWrapper(val parent: ScatterMap)
