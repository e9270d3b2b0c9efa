package unnamed;

/** Stand-in for kotlin.Lazy: a value computed on first read. */
public interface jd0 {
    Object getValue();
}
