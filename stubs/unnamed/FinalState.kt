package unnamed

/** Stand-in for DataStore's Final (closed) state. */
object FinalState : StoreState()
