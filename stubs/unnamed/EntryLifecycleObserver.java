package unnamed;

import androidx.lifecycle.Lifecycle;

/** Stand-in for the navigation host's observer: lists an entry while it is started. */
public final class EntryLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final NavBackStackEntry entry;
    public final java.util.List visible;
    public final boolean inspecting;

    public EntryLifecycleObserver(NavBackStackEntry entry, java.util.List visible, boolean inspecting) {
        this.entry = entry;
        this.visible = visible;
        this.inspecting = inspecting;
    }

    @Override
    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        if ((inspecting || event == Lifecycle.Event.ON_START) && !visible.contains(entry)) visible.add(entry);
        if (event == Lifecycle.Event.ON_STOP) visible.remove(entry);
    }
}
