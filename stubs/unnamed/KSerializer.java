package unnamed;

/** Stand-in for kotlinx.serialization's KSerializer. */
public interface KSerializer {
    void serialize(Encoder encoder, Object value);

    Descriptor getDescriptor();
}
