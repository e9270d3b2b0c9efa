package dev.dalvino.sleeptimer.core.service.screen;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

// onServiceConnected() sets [instance]; onDestroy() only clears [instance] if it still
// points at this service. [onAccessibilityEvent] and [onInterrupt] are no-ops.
public final class LockAccessibilityService extends AccessibilityService {
    /**
     * Null when no service is connected; volatile so other threads read the latest connected
     * instance.
     */
    public static volatile LockAccessibilityService instance;

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        // A newer connection may already have replaced the reference, and an older instance's
        // destroy must not clear it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
