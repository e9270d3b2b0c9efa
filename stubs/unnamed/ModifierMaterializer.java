package unnamed;

/** Stand-in for the toolkit's materializeModifier, second home. */
public final class ModifierMaterializer {
    public static UiModifier materialize(Composer c, Modifier m) {
        return (UiModifier) m;
    }
}
