package unnamed;

/** Stand-in for a fresh default value a composition local hands out (the rect factory's product). */
public final class DefaultConfig {
    public DefaultConfig(int kind) {
    }
}
