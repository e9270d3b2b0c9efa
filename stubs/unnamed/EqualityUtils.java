package unnamed;

import java.util.Objects;

/** Stand-in for Kotlin's Intrinsics.areEqual and the toolkit's tween(). */
public class EqualityUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** tween(durationMillis): no delay, the given easing or FastOutSlowIn. */
    public static KeyedFactory createSpec(int durationMillis, int mask, Object easing) {
        return new KeyedFactory(durationMillis, 0, easing != null ? (KeyFunction) easing : KeyFunction.FAST_OUT_SLOW_IN);
    }
}
