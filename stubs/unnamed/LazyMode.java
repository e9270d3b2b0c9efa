package unnamed;

/** Stand-in for kotlin.LazyThreadSafetyMode. */
public enum LazyMode {
    PUBLICATION
}
