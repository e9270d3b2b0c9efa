package unnamed;

/** Stand-in for protobuf's UnsafeUtil byte store, here a plain array write at a relative index. */
public final class mo1 {
    public static void j(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }
}
