package unnamed;

/** Stand-in for kotlinx.serialization's SerialDescriptor. */
public interface Descriptor {
    String getName();

    Object getKind();

    int getElementCount();

    Descriptor getElement(int index);
}
