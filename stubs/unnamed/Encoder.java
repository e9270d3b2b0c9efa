package unnamed;

/** Stand-in for kotlinx.serialization's Encoder. */
public interface Encoder {
    void encodeString(String value);

    void encodeInt(int value);
}
