package unnamed;

/** Stand-in for the toolkit's IntSize: width and height packed in one long. */
public final class PackedIntSize {
    public final long packedValue;

    public PackedIntSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
