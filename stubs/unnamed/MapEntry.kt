package unnamed

/** Stand-in for androidx.collection's MapEntry. */
class MapEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>
