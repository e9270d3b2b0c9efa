package unnamed

/** Stand-in for androidx.collection's ScatterSet view over a set's storage (parent; its elements are the keys). */
class SetWrapper(val parent: ScatterMap)
