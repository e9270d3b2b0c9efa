package unnamed;

/** Stand-in for the toolkit's text layout cache key (unused while TextSizer keeps no cache). */
public final class CacheKey {
    public CacheKey(TextLayoutInput input) {
    }
}
