package unnamed;

/** Stand-in for the renamed no-argument lambda type: Kotlin's Function0. */
public interface ValueSupplier extends kotlin.jvm.functions.Function0<Object> {
}
