package unnamed;

/** Stand-in for the toolkit's LruCache: android's. */
public final class LruCache extends android.util.LruCache<Object, Object> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
