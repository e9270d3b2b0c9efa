package unnamed;

/** Stand-in for kotlinx.coroutines' BufferOverflow. */
public enum BufferPolicy {
    SUSPEND
}
