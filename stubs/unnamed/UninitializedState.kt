package unnamed

/** Stand-in for DataStore's UnInitialized state. */
object UninitializedState : StoreState()
