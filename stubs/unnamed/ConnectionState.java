package unnamed;

/** Stand-in for the back handler's enabled state. */
public final class ConnectionState {
    public boolean enabled;

    public ConnectionState(int kind, TimerController controller) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
