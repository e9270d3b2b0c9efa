package unnamed

/**
 * Emits [press] to the interaction source held by [node], if one is set.
 *
 * Variant selects how the press is wrapped:
 *  - 0, 1: wrapped in [PressInteraction.Release]
 *  - 2: passed as is
 *  - 3: wrapped in [PressInteraction.Cancel]
 */
class ServiceStateUpdater(private val variant: Int, private val node: ClickableNode, private val press: PressInteraction.Press) {
    suspend fun update() {
        // With no interaction source set, the press is dropped silently.
        val source = node.interactionSource ?: return
        when (variant) {
            0, 1 -> source.emit(PressInteraction.Release(press))
            2 -> source.emit(press)
            else -> source.emit(PressInteraction.Cancel(press))
        }
    }
}
