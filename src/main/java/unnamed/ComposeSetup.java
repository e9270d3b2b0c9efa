package unnamed;

import android.app.Activity;

/** Sets the composed content as the activity's view. */
public final class ComposeSetup {
    public static void install(Activity activity, Object content) {
        Recomposer.setContent(activity, (ActionFunction) content);
    }
}
