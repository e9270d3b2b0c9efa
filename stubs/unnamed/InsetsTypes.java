package unnamed;

import android.view.WindowInsets.Type;

/** Stand-in for androidx.core's WindowInsetsCompat.TypeImpl30: compat type bits to platform type bits. */
public final class InsetsTypes {
    public static int toPlatformType(int mask) {
        int[] types = {Type.statusBars(), Type.navigationBars(), Type.captionBar(), Type.ime(), Type.systemGestures(),
                Type.mandatorySystemGestures(), Type.tappableElement(), Type.displayCutout(), Type.systemOverlays()};
        int r = 0;
        for (int i = 0; i < types.length; i++) if ((mask & 1 << i) != 0) r |= types[i];
        return r;
    }
}
