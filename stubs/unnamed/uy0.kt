package unnamed

/** Stand-in for the toolkit's PressInteraction.Cancel of a press. */
class uy0(val a: ty0)
