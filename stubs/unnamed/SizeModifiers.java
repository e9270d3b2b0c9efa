package unnamed;

/** Stand-in for the toolkit's size modifiers (fillMaxSize, fillMaxWidth, width, height, size) in dp. */
public class SizeModifiers {
    public static final FillModifier fillMaxSize = new FillModifier(true), fillMaxWidth = new FillModifier(false);

    public static ModifierChain width(Modifier m, float dp) {
        return new ModifierElement(m, ModifierElement.SIZE, dp, Float.NaN, 0, 0, null);
    }

    public static ModifierChain height(Modifier m, float dp) {
        return new ModifierElement(m, ModifierElement.SIZE, Float.NaN, dp, 0, 0, null);
    }
}
