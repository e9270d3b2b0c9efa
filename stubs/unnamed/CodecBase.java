package unnamed;

/** Stand-in for protobuf's Utf8.Processor: decodes and encodes UTF-8 byte ranges. */
public abstract class CodecBase {
    public abstract String decode(byte[] bytes, int index, int size) throws DecodeException;

    public abstract int encode(String str, byte[] bytes, int index, int size);
}
