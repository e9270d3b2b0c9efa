package unnamed;

/** Stand-in for kotlinx.serialization's IntSerializer. */
public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    /**
     * Serialize only; kotlinx's IntSerializer also deserializes.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeInt((Integer) value);
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
