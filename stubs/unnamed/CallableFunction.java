package unnamed;

/** Stand-in for Kotlin's FunctionReference base of bound method references: the bound receiver. */
public abstract class CallableFunction {
    final Object receiver;

    CallableFunction(Object receiver) {
        this.receiver = receiver;
    }
}
