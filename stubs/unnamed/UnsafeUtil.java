package unnamed;

/** Stand-in for protobuf's UnsafeUtil byte store, here a plain array write at a relative index. */
public final class UnsafeUtil {
    public static void putByte(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }
}
