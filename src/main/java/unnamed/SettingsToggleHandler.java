/*
 * Routes one settings row's value to the matching SettingsController setter. The index is chosen
 * when the handler is built, and the value's type must match that setter. Cases 4 and 5 take an
 * Integer and the others take a Boolean.
 */
package unnamed;

import kotlin.Unit;

/** A settings row's change handler: 1 stars, 2 launch animation, 3 playback, 4 fade-out, 5 extend, 6 haptic. */
public final class SettingsToggleHandler implements ValueCallback {
    public final SettingsController controller;
    public final int index;

    public SettingsToggleHandler(SettingsController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public Object invoke(Object v) {
        SettingsController c = controller;
        switch (index) {
            // A value of the wrong type fails the cast with ClassCastException.
            case 1: c.setStarsEnabled((Boolean) v); break;
            case 2: c.setLaunchAnimationEnabled((Boolean) v); break;
            case 3: c.setStopPlayback((Boolean) v); break;
            case 4: c.setFadeOutDuration((Integer) v); break;
            case 5: c.setExtendDuration((Integer) v); break;
            // Index 6, and any index outside 1 to 5, sets haptic feedback.
            default: c.setHapticEnabled((Boolean) v);
        }
        // Returns Unit because the handler is called as a Kotlin function.
        return Unit.INSTANCE;
    }
}
