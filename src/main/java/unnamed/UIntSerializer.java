/*
 * Serializer singleton whose descriptor is an inline primitive named kotlin.UInt over the int
 * serializer; serialize throws the error built by ErrorFactory.unexpectedValue for any value.
 */
package unnamed;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final ParameterizedDescriptor descriptor = Descriptors.inlinePrimitive("kotlin.UInt", IntSerializer.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        throw ErrorFactory.unexpectedValue(obj);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
