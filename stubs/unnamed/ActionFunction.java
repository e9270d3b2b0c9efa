package unnamed;

/** Stand-in for the toolkit's renamed two-argument lambda type: Kotlin's Function2. */
public interface ActionFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
