package unnamed;

/** Stand-in for kotlinx.coroutines' ChildHandle. */
public interface ChildHandle extends DisposableHandle {
    Job getParent();

    boolean childCancelled(Throwable cause);
}
