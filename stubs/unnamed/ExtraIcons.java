package unnamed;

/** Stand-in for the toolkit's icon holders (RocketLaunch, MusicOff, Info; Info has no art: a plain shape). */
public final class ExtraIcons {
    public static VectorIcon rocketLaunchIcon, musicOffIcon, info;

    public static VectorIcon infoIcon() {
        return info != null ? info : (info = new VectorIcon(null));
    }
}
