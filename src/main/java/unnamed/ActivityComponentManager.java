/*
 * Extends Hilt's activity component manager to keep the saved-state handle holder, which the
 * activity sets up in onCreate and clears in onDestroy.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's activity component manager, with the saved-state handle holder's set-up and clean-up. */
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    private SavedStateHandleHolder holder;

    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public void initSavedStateHandleHolders() {
        // Without a Hilt application the holder stays null, and clearing does nothing.
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            holder = getSavedStateHandleHolder();
            // Extras are set only on a holder that is not yet valid.
            if (holder.isInvalid()) {
                holder.setExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras());
            }
        }
    }

    public void clearSavedStateHandleHolders() {
        if (holder != null) {
            holder.clear();
        }
    }
}
