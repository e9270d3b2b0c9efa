package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Lets the activity draw behind the system bars; the screens pad themselves by the insets. */
public final class WindowSetup {
    public static void apply(Activity activity) {
        EdgeToEdge.enable((ComponentActivity) activity);
    }
}
