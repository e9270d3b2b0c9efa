package unnamed;

/** Stand-in for the toolkit's composition local map: the provided values, innermost first. */
public final class LocalMap {
    final LocalKey key;
    final Object value;
    final LocalMap next;

    LocalMap(LocalKey key, Object value, LocalMap next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
