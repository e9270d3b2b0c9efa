package unnamed

/**
 * When enabled, combines [cost] with the value [limiter] reports for it (zero if
 * the limiter's flag `i` is set); when disabled, returns zero.
 */
class RateLimitGate(private val limiter: l61, private var enabled: Boolean) {
    suspend fun awaitPermit(interval: Long, cost: Long): op1 {
        // When disabled, the limiter is never consulted.
        val wait = if (!enabled) 0L else {
            op1.d(cost, if (limiter.i) 0L else limiter.a(cost).a)
        }
        return op1(wait)
    }
}
