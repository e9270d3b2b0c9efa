package unnamed;

import android.graphics.SweepGradient;

import java.util.List;

/** Stand-in for the toolkit's sweep gradient brush. */
public final class GradientBrush extends Brush {
    public GradientBrush(long center, List<Color> colors, List<Float> stops) {
        super(new SweepGradient(SizeMath.x(center), SizeMath.y(center), colors.stream().mapToInt(c -> Color.toArgb(c.value)).toArray(),
                Gradients.floats(stops.toArray())));
    }
}
