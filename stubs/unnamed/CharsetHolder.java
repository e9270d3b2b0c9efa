package unnamed;

/** Stand-in for protobuf's Internal.UTF_8 charset constant. */
public final class CharsetHolder {
    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
}
