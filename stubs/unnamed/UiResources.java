package unnamed;

/** Stand-in for the toolkit's stringResource, and the screen-off icon (no art: a plain shape). */
public final class UiResources extends StringResources {
    static VectorIcon screenOff;

    public static String string(int id, Composer c) {
        return get(id, c);
    }

    public static VectorIcon screenOffIcon() {
        return screenOff != null ? screenOff : (screenOff = new VectorIcon(null));
    }
}
