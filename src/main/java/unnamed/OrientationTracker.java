/*
 * A single Function1 type holds two effect bodies, and kind, set by the constructor, chooses
 * between them. Kind 0 follows device orientation: when it is disabled it fixes the state to
 * portrait, and otherwise it registers an OrientationListener that writes into the state. Kind 1
 * adds an EntryLifecycleObserver to a back-stack entry's lifecycle. Each branch returns a dispose
 * object that holds what it set up.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.List;

public final class OrientationTracker implements Function1 {
    /**
     * 0 selects the orientation effect and 1 the back-stack entry effect; subject, flag and extra
     * change meaning with it.
     */
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object extra;


    public OrientationTracker(NavBackStackEntry entry, List currentBackStack, boolean complete) {
        this.kind = 1;
        this.subject = entry;
        this.flag = complete;
        this.extra = currentBackStack;
    }

    public OrientationTracker(boolean isEnabled, MutableValue orientationState, Context context) {
        this.kind = 0;
        this.flag = isEnabled;
        this.subject = orientationState;
        this.extra = context;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Object extra = this.extra;
        boolean flag = this.flag;
        Object subject = this.subject;
        switch (this.kind) {
            case 0: {
                MutableValue orientationState = (MutableValue) subject;
                Context context = (Context) extra;
                ((EffectScope) scopeArg).getClass();
                Object next;
                if (!flag) {
                    // When tracking is disabled it still writes PORTRAIT, so readers see a fixed
                    // value.
                    orientationState.setValue(ScreenOrientation.PORTRAIT);
                    next = new EmptyEffect(0);
                } else {
                    OrientationEventListener orientationEventListener = new OrientationListener(context, orientationState);
                    // The listener is enabled only when the device can detect orientation, but it
                    // is handed to the dispose action in both cases.
                    if (orientationEventListener.canDetectOrientation()) {
                        orientationEventListener.enable();
                    }
                    next = new DisposeAction(3, orientationEventListener);
                }
                return next;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) subject;
                List currentBackStack = (List) extra;
                EffectScope scope = (EffectScope) scopeArg;
                // flag carries the complete value that was given to the back-stack constructor.
                EntryLifecycleObserver observer = new EntryLifecycleObserver(entry, currentBackStack, flag);
                entry.registry.lifecycle.addObserver(observer);
                return new DisposeCallback(3, entry, observer);
            }
        }
    }
}
