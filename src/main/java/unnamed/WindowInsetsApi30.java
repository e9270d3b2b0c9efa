/*
 * Insets implementation that answers each query by converting the type mask with
 * InsetsTypes.toPlatformType and calling the matching platform WindowInsets method. Results are
 * wrapped with InsetsValue.fromPlatform.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30 extends WindowInsetsImplBase {
    /**
     * Shared wrapper around the platform's consumed insets, built once at class load.
     */
    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.wrap(WindowInsets.CONSUMED, null);

    public WindowInsetsApi30(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    /**
     * Empty body, so attaching a view has no effect in this implementation.
     */
    @Override
    public final void attachView(View view) {}

    @Override
    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int typeMask) {
        return InsetsValue.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypes.toPlatformType(typeMask));
    }
}
