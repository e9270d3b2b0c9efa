package unnamed;

/** Stand-in for kotlinx.serialization's GeneratedSerializer: supplies the child serializers. */
public interface ValueType {
    KSerializer[] childSerializers();
}
