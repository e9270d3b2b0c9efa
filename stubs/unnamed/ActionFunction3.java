package unnamed;

/** Stand-in for the toolkit's renamed three-argument lambda type: Kotlin's Function3. */
public interface ActionFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
