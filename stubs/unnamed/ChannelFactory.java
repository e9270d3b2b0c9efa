package unnamed;

/** Stand-in for toolkit and coroutine factories: windowInsetsPadding, composableLambda and Channel(capacity, onBufferOverflow). */
public final class ChannelFactory {
    public static ModifierChain insetsPadding(Modifier m, Modifier insets) {
        return m.then(insets);
    }

    public static GroupLambda composableLambda(int key, Object fn, Composer c) {
        return new GroupLambda(key, fn);
    }

    public static EventChannel create(int capacity, BufferPolicy onOverflow, int mask) {
        return new EventChannel(capacity, onOverflow);
    }
}
