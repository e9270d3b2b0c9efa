package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat (nothing here reads it back). */
public final class InsetsCompat {
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat();
    }
}
