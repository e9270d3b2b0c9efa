package unnamed;

/** Stand-in for kotlinx.serialization's SerialKind values. */
public enum PrimitiveKinds {
    INT, STRING, CLASS, OBJECT
}
