package unnamed;

/** Stand-in for a disposable effect result with nothing to undo. */
public final class EmptyEffect implements DisposableHandle {
    public EmptyEffect(int kind) {
    }

    @Override
    public void dispose() {
    }
}
