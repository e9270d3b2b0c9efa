package unnamed;

/** Stand-in for the toolkit's TextLayoutCache: an LRU, or else the last key and result. */
public final class LayoutCache {
    public Object lru, lastKey, lastResult;
}
