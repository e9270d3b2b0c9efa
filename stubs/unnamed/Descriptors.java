package unnamed;

/** Stand-in for kotlinx.serialization's InlinePrimitiveDescriptor factory. */
public final class Descriptors {
    public static ParameterizedDescriptor inlinePrimitive(String name, KSerializer primitive) {
        return new ParameterizedDescriptor(name, () -> new KSerializer[] {primitive});
    }
}
