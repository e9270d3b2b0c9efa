package unnamed

/** Stand-in for the toolkit's ScrollingLogic: whether it is flinging and the fling that consumes a velocity. */
interface ScrollingLogic {
    val isFlinging: Boolean

    suspend fun doFlingAnimation(velocity: Long): Velocity
}
