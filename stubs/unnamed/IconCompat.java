package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

/** Stand-in for androidx.core's IconCompat (its fields are package-private there). */
public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public int mType = -1;
    public Object mObj1;
    public String mString1;
    public int mInt1;
    public int mInt2;
    public android.content.res.ColorStateList mTintList;
    public PorterDuff.Mode mTintMode = DEFAULT_TINT_MODE;

    public android.net.Uri getUri() {
        return mType == -1 ? ((Icon) mObj1).getUri() : android.net.Uri.parse((String) mObj1);
    }

    public int getResId() {
        // Gives mInt1 for any known type; androidx throws unless the icon is a resource.
        return mType == -1 ? ((Icon) mObj1).getResId() : mInt1;
    }
}
