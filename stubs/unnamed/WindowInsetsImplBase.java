package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl: the platform insets behind a compat wrapper. */
public abstract class WindowInsetsImplBase {
    public final WindowInsets platformInsets;

    /**
     * Drops host, which the compat Impl keeps.
     */
    protected WindowInsetsImplBase(InsetsCompat host, WindowInsets insets) {
        platformInsets = insets;
    }

    public abstract void attachView(View view);

    public abstract InsetsValue getInsets(int typeMask);

    public abstract InsetsValue getInsetsIgnoringVisibility(int typeMask);

    public abstract boolean isVisible(int typeMask);
}
