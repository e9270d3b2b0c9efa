package unnamed

/**
 * When enabled, combines [cost] with the value [limiter] reports for it (zero if
 * the limiter's flag `isFlinging` is set); when disabled, returns zero.
 */
class RateLimitGate(private val limiter: ScrollingLogic, private var enabled: Boolean) {
    suspend fun awaitPermit(interval: Long, cost: Long): Velocity {
        // When disabled, the limiter is never consulted.
        val wait = if (!enabled) 0L else {
            Velocity.minus(cost, if (limiter.isFlinging) 0L else limiter.doFlingAnimation(cost).packedValue)
        }
        return Velocity(wait)
    }
}
