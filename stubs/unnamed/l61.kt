package unnamed

/** Stand-in for the toolkit's ScrollingLogic: whether it is flinging (i) and its velocity consumption (a). */
interface l61 {
    val i: Boolean

    suspend fun a(velocity: Long): op1
}
