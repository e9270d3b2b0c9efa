package unnamed;

/** Stand-in for the toolkit's LayoutDirection. */
public enum TextDirection {
    Ltr, Rtl
}
