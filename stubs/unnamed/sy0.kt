package unnamed

/** Stand-in for the toolkit's PressInteraction.Release of a press. */
class sy0(val a: ty0)
