package unnamed;

/** Stand-in for androidx.core's NotificationCompat.Action: a titled action without icon. */
public final class NotificationAction {
    public final IconCompat icon = null;
    public final CharSequence title;
    public final android.app.PendingIntent actionIntent;
    /**
     * Null here, while androidx's Action keeps an empty Bundle.
     */
    public final android.os.Bundle extras = null;
    public final boolean allowGeneratedReplies = true;
    public final boolean showsUserInterface = true;

    public NotificationAction(CharSequence title, android.app.PendingIntent actionIntent) {
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
