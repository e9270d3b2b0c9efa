package unnamed;

/** Stand-in for androidx.core's NotificationCompat/IconCompat Api28Impl. */
public final class Api28Helper {
    public static String getResPackage(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getResPackage();
    }

    public static void setSemanticAction(android.app.Notification.Action.Builder builder) {
        // Always passes 0; androidx passes the caller's action.
        builder.setSemanticAction(0);
    }
}
