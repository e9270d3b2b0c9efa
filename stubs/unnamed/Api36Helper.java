package unnamed;

/** Stand-in for androidx.core's NotificationCompat Api36Impl; it sets nothing the notification uses. */
public final class Api36Helper {
    public static void applyDefaults(android.app.Notification.Builder builder) {
    }
}
