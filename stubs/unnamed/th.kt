package unnamed

/** Stand-in for the toolkit's clickable node: the interaction source its presses go to (t). */
class th(var t: Source?) {
    interface Source {
        suspend fun a(interaction: Any)
    }
}
