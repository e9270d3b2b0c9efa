package unnamed;

/** Stand-in for androidx.core's IconCompat Api30Impl. */
public final class UriResolver {
    public static android.graphics.drawable.Icon createIcon(android.net.Uri uri) {
        return android.graphics.drawable.Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
