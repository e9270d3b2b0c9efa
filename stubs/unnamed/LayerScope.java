package unnamed;

/** Stand-in for the toolkit's GraphicsLayerScope: what a withLayer block may set. */
public final class LayerScope {
    float rotationZ;

    public void setRotationZ(float degrees) {
        rotationZ = degrees;
    }
}
