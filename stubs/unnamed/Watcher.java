package unnamed;

/** Stand-in for androidx.activity's OnBackPressedCallback: an enabled flag. */
public final class Watcher {
    public boolean enabled;

    public Watcher(TimerController controller, CallbackHandle handle) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
