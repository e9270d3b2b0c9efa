package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/** Stand-in for the toolkit's radial and vertical gradient brushes; an instance is also a coroutine context key. */
public final class Gradients implements ContextKey {
    public Gradients(int kind) {
    }

    /**
     * The toolkit resolves an infinite radius or endY against the drawn size; these shaders take
     * every value as given.
     */
    public static Brush radial(ColorStop[] stops, long center, float radius, int mask) {
        return new Brush(new RadialGradient(SizeMath.x(center), SizeMath.y(center), radius, colors(stops), positions(stops), Shader.TileMode.CLAMP));
    }

    public static Brush vertical(ColorStop[] stops, float startY, float endY, int mask) {
        return new Brush(new LinearGradient(0, startY, 0, endY, colors(stops), positions(stops), Shader.TileMode.CLAMP));
    }

    static int[] colors(ColorStop[] stops) {
        int[] r = new int[stops.length];
        for (int i = 0; i < r.length; i++) r[i] = Color.toArgb(((Color) stops[i].color).value);
        return r;
    }

    static float[] positions(ColorStop[] stops) {
        Object[] p = new Object[stops.length];
        for (int i = 0; i < p.length; i++) p[i] = stops[i].position;
        return floats(p);
    }

    static float[] floats(Object[] numbers) {
        float[] r = new float[numbers.length];
        for (int i = 0; i < r.length; i++) r[i] = ((Number) numbers[i]).floatValue();
        return r;
    }
}
