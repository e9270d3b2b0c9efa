package unnamed

/** Stand-in for the toolkit's clickable node: the interaction source its presses go to. */
class ClickableNode(var interactionSource: Source?) {
    interface Source {
        suspend fun emit(interaction: Any)
    }
}
