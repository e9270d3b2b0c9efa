package unnamed;

/** Stand-in for kotlin.reflect.KCallable. */
public interface ReflectedCallable {
}
