package unnamed;

/** Stand-in for the toolkit's IntSize: width << 32 | height. */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
