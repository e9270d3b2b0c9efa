package unnamed;

/** Phase of the timer screen's launch animation. */
public enum PlaybackState { Idle, Playing }
