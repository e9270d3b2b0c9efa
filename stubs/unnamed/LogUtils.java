package unnamed;

/** Stand-in for androidx.core's failure throws (IconCompat, NotificationCompat). */
public final class LogUtils {
    public static void failOnObject(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failUnreachable() {
        throw new IllegalStateException();
    }
}
