package unnamed;

/** Stand-in for the toolkit's WindowInsets.systemBars: here the system-bar padding itself (read through WindowInsetsApi30). */
public class InsetsHelpers {
    public static ModifierChain systemBars(Composer c) {
        return new ModifierElement(null, ModifierElement.INSETS, 0, 0, 0, 0, null);
    }
}
