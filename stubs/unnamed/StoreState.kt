package unnamed

/** Stand-in for DataStore's internal State: what the store holds. */
sealed class StoreState
