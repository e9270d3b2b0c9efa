package unnamed;

/** Stand-in for kotlinx.coroutines' DisposableHandle; also what disposable effects return. */
public interface DisposableHandle extends kotlinx.coroutines.DisposableHandle {
}
