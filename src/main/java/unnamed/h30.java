package unnamed;

/** A suspend body taking one argument and its continuation. */
public interface h30 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object c(Object value, Object continuation);
}
