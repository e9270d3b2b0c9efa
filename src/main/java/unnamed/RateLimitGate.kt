package unnamed

/**
 * After a scroll, when enabled, the [available] velocity less what a fling of it consumes
 * (nothing is consumed while [scrollingLogic] is already flinging); when disabled, zero.
 */
class RateLimitGate(private val scrollingLogic: ScrollingLogic, private var enabled: Boolean) {
    suspend fun onPostFling(consumed: Long, available: Long): Velocity {
        // When disabled, the scrolling logic is never consulted.
        val left = if (!enabled) 0L else {
            Velocity.minus(available, if (scrollingLogic.isFlinging) 0L else scrollingLogic.doFlingAnimation(available).packedValue)
        }
        return Velocity(left)
    }
}
