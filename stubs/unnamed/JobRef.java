package unnamed;

/** Stand-in for kotlinx.coroutines' Job as a continuation field. */
public interface JobRef {
}
