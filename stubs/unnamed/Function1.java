package unnamed;

/** Stand-in for the renamed one-argument lambda type: Kotlin's Function1. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
