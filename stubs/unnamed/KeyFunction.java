package unnamed;

import android.animation.TimeInterpolator;

/** Stand-in for the toolkit's Easing, usable as an android TimeInterpolator. */
public interface KeyFunction extends TimeInterpolator {
    /** CubicBezierEasing(0.4, 0, 0.2, 1). */
    KeyFunction FAST_OUT_SLOW_IN = t -> {
        float lo = 0, hi = 1, s = t;
        for (int i = 0; i < 24; i++) {
            s = (lo + hi) / 2;
            if (3 * s * (1 - s) * ((1 - s) * .4f + s * .2f) + s * s * s < t) lo = s;
            else hi = s;
        }
        return 3 * s * s * (1 - s) + s * s * s;
    };
}
