package unnamed;

/** Stand-in for protobuf's InvalidProtocolBufferException for malformed UTF-8. */
public final class DecodeException extends java.io.IOException {
    private DecodeException(String message) {
        super(message);
    }

    public static DecodeException create() {
        return new DecodeException("Protocol message had invalid UTF-8.");
    }
}
