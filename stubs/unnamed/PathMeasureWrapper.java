package unnamed;

import android.graphics.PathMeasure;

/** Stand-in for the toolkit's PathMeasure wrapper over android's PathMeasure. */
public final class PathMeasureWrapper {
    public PathMeasureWrapper(PathMeasure measure) {
    }
}
