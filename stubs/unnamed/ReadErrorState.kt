package unnamed

/** Stand-in for DataStore's ReadException state. */
class ReadErrorState(val error: Throwable) : StoreState()
