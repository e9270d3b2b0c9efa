package unnamed;

/** Stand-in for the object serializer's descriptor lambda: builds the object's descriptor with its annotations. */
public final class LazyInitializer implements ValueSupplier {
    public final String serialName;
    public final LazyAnnotatedProperty property;

    public LazyInitializer(int kind, String serialName, LazyAnnotatedProperty property) {
        this.serialName = serialName;
        this.property = property;
    }

    @Override
    public Object invoke() {
        PrimitiveDescriptor descriptor = new PrimitiveDescriptor(serialName, PrimitiveKinds.OBJECT);
        descriptor.annotations = property.annotationList;
        return descriptor;
    }
}
