package unnamed;

import android.app.Notification;

/** Stand-in for androidx.core's NotificationCompat Api31Impl. */
public final class Api31Helper {
    public static void setAuthenticationRequired(Notification.Action.Builder builder) {
        // Always false; androidx passes the caller's flag.
        builder.setAuthenticationRequired(false);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}
