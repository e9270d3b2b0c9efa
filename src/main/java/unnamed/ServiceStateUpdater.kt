package unnamed

/**
 * Passes [request] to the handler held by [controller], if one is set.
 *
 * Variant selects how the request is wrapped:
 *  - 0, 1: wrapped in [sy0]
 *  - 2: passed as is
 *  - 3: wrapped in [uy0]
 */
class ServiceStateUpdater(private val variant: Int, private val controller: th, private val request: ty0) {
    suspend fun update() {
        // With no handler set, the request is dropped silently.
        val service = controller.t ?: return
        when (variant) {
            0, 1 -> service.a(sy0(request))
            2 -> service.a(request)
            else -> service.a(uy0(request))
        }
    }
}
