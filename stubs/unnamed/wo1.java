package unnamed;

/** Stand-in for protobuf's Utf8.UnpairedSurrogateException. */
public final class wo1 extends IllegalArgumentException {
    public wo1(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
