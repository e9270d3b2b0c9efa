package unnamed;

/** The unit result of a merged suspend body. */
public final class zn1 {
    public static final zn1 a = new zn1();
}
