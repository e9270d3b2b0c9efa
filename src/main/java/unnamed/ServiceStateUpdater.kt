package unnamed

/**
 * Passes [request] to the handler held by [controller], if one is set.
 *
 * Variant selects how the request is wrapped:
 *  - 0, 1: wrapped in [PressInteraction.Release]
 *  - 2: passed as is
 *  - 3: wrapped in [PressInteraction.Cancel]
 */
class ServiceStateUpdater(private val variant: Int, private val controller: ClickableNode, private val request: PressInteraction.Press) {
    suspend fun update() {
        // With no handler set, the request is dropped silently.
        val service = controller.interactionSource ?: return
        when (variant) {
            0, 1 -> service.emit(PressInteraction.Release(request))
            2 -> service.emit(request)
            else -> service.emit(PressInteraction.Cancel(request))
        }
    }
}
