package unnamed;

/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor. */
public class SemanticsKey implements Descriptor {
    public final String name;
    public final int size;
    public final ValueType generator;
    public final kotlin.Lazy lazyValue = kotlin.LazyKt.lazyOf(new Descriptor[0]);

    public SemanticsKey(String name, ValueType generator, int size) {
        this.name = name;
        this.generator = generator;
        this.size = size;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getKind() {
        return PrimitiveKinds.CLASS;
    }

    @Override
    public int getElementCount() {
        return size;
    }

    @Override
    public Descriptor getElement(int index) {
        return generator.childSerializers()[index].getDescriptor();
    }

    /**
     * Only hashCode is overridden; equals stays identity, unlike the library, which compares name
     * and elements.
     */
    @Override
    public int hashCode() {
        return name.hashCode() * 31 + size;
    }
}
