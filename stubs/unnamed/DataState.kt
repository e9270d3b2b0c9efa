package unnamed

/** Stand-in for DataStore's Data state: the value read. */
class DataState(val value: Any?) : StoreState()
