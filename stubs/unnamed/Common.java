package unnamed;

/** Stand-in for Kotlin's Intrinsics.areEqual and the toolkit's onSizeChanged modifier. */
public final class Common extends EqualityUtils {
    /** onSizeChanged: the block gets the new size as a Long (width << 32 | height, px). */
    public static ModifierChain onSized(Modifier m, Function1 block) {
        return new ModifierElement(m, ModifierElement.SIZED, 0, 0, 0, 0, block);
    }
}
