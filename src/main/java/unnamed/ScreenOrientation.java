package unnamed;

/** Device orientation as the timer screen turns its content: 0, -90, 180 and 90 degrees. */
public enum ScreenOrientation { PORTRAIT, LANDSCAPE, PORTRAIT_REVERSED, LANDSCAPE_REVERSED }
