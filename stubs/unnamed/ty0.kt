package unnamed

/** Stand-in for the toolkit's PressInteraction.Press. */
class ty0
