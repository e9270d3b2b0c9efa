package unnamed;

/** Stand-in for the toolkit's Wifi icon holder. */
public final class NetworkIcons {
    public static VectorIcon wifiIcon;
}
