package unnamed

/** Stand-in for DataStore's pending read state. */
object PendingState : StoreState()
