package unnamed

/** Stand-in for androidx.collection's ScatterSet view over a set's storage (d). */
class z41(val d: jm0)
