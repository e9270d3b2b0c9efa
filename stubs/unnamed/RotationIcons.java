package unnamed;

/** Stand-in for the toolkit's ScreenRotation icon (no art: a plain shape). */
public final class RotationIcons {
    static VectorIcon icon;

    public static VectorIcon screenRotationIcon() {
        return icon != null ? icon : (icon = new VectorIcon(null));
    }
}
