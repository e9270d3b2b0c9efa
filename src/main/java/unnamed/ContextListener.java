/*
 * Runs the activity's field injection the first time its context becomes available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.dalvino.sleeptimer.MainActivity;

/** Injects the activity once its context is available. */
public final class ContextListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        MainActivity activity = (MainActivity) target;
        // The activity's flag stops a second injection; target must be a MainActivity or the cast
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            ((ComponentBase) activity.generatedComponent()).injectMainActivity(activity);
        }
    }
}
