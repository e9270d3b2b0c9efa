package unnamed;

import kotlin.Unit;

/** A layer block turning its content by the UI angle in degrees. */
public final class AngleLambda implements Function1 {
    public final float angle;

    public AngleLambda(float angle, int kind) { this.angle = angle; }

    @Override
    public Object invoke(Object layer) {
        ((LayerScope) layer).setRotationZ(angle);
        return Unit.INSTANCE;
    }
}
