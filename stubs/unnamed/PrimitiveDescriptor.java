package unnamed;

/** Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor: a named kind without elements. */
public final class PrimitiveDescriptor implements Descriptor {
    public final String name;
    public final Object kind;
    public java.util.List annotations = java.util.Collections.emptyList();

    public PrimitiveDescriptor(String name, Object kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getKind() {
        return kind;
    }

    @Override
    public int getElementCount() {
        return 0;
    }

    @Override
    public Descriptor getElement(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
}
