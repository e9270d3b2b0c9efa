package unnamed;

/** Stand-in for the toolkit's size modifiers, second home (same members as SizeModifiers plus size). */
public final class Sizes extends SizeModifiers {
    public static ModifierChain size(Modifier m, float dp) {
        return new ModifierElement(m, ModifierElement.SIZE, dp, dp, 0, 0, null);
    }
}
