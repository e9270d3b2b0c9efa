package unnamed;

import android.app.Notification;

/** Stand-in for androidx.core's NotificationCompat Api29Impl. */
public final class Api29Helper {
    public static void setContextual(Notification.Action.Builder builder) {
        // Always false; androidx passes the caller's flag.
        builder.setContextual(false);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void setBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
