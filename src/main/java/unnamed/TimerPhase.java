package unnamed;

/** The phase the timer notification shows. */
public enum TimerPhase {
    IDLE, RUNNING, FADING_OUT
}
