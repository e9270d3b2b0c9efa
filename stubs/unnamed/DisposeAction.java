package unnamed;

import android.view.OrientationEventListener;

/** Stand-in for a disposable effect result that stops an orientation listener. */
public final class DisposeAction implements DisposableHandle {
    final OrientationEventListener listener;

    public DisposeAction(int kind, OrientationEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispose() {
        listener.disable();
    }
}
