package unnamed;

/** Stand-in for the toolkit's Vibration icon holder. */
public final class HapticIcons {
    public static VectorIcon vibrationIcon;
}
