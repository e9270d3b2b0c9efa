package unnamed;

/** Stand-in for kotlin.reflect.KProperty1's getter call. */
public interface ReadableProperty {
    Object invoke(Object receiver);
}
