package unnamed;

/** Stand-in for the toolkit's PathNode.ReflectiveCurveTo (absolute coordinates). */
public final class AbsoluteReflectiveCurve {
    final float[] node;

    public AbsoluteReflectiveCurve(float x1, float y1, float x2, float y2) {
        node = new float[] {'S', x1, y1, x2, y2};
    }
}
