package unnamed

/** Stand-in for the toolkit's PressInteraction: a press, and its release or cancel. */
interface PressInteraction {
    /** Stand-in for the toolkit's PressInteraction.Press. */
    class Press

    /** Stand-in for the toolkit's PressInteraction.Release of a press. */
    class Release(val press: Press)

    /** Stand-in for the toolkit's PressInteraction.Cancel of a press. */
    class Cancel(val press: Press)
}
