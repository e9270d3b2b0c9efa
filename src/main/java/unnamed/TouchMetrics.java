/*
 * Adapts an Android ViewConfiguration to ViewConfigProvider, returning its scaled touch slop and
 * maximum fling velocity widened from int to float.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class TouchMetrics implements ViewConfigProvider {

    public final ViewConfiguration viewConfiguration;

    public TouchMetrics(ViewConfiguration cfg) {
        this.viewConfiguration = cfg;
    }

    @Override
    public float getTouchSlop() {
        // The value is already scaled for screen density by ViewConfiguration, so no further
        // conversion is applied here.
        return viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public float getMaximumFlingVelocity() {
        return viewConfiguration.getScaledMaximumFlingVelocity();
    }
}
