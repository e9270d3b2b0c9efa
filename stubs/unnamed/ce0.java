package unnamed;

/** Stand-in for kotlinx.serialization's Encoder as the object serializer receives it. */
public interface ce0 {
}
