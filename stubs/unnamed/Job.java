package unnamed;

/** Stand-in for kotlinx.coroutines' Job as a handle's parent type. */
public interface Job {
}
