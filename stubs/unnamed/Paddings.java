package unnamed;

/** Stand-in for the toolkit's padding modifiers, in dp (start, top, end, bottom). */
public final class Paddings {
    public static ModifierChain padding(Modifier m, float start, float top, float end, float bottom) {
        return new ModifierElement(m, ModifierElement.PAD, start, top, end, bottom, null);
    }

    /** Horizontal and vertical padding; mask bit 0 or 1 leaves that one at 0. */
    public static ModifierChain padding(Modifier m, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal, v = (mask & 2) != 0 ? 0 : vertical;
        return padding(m, h, v, h, v);
    }

    public static ModifierChain paddingHorizontal(Modifier m, float horizontal, float vertical, int mask) {
        return padding(m, horizontal, vertical, mask);
    }
}
