package unnamed;

/** Stand-in for the toolkit's holder of an event SharedFlow. */
public final class SharedFlowHolder {
    public final kotlinx.coroutines.flow.SharedFlow flow;

    public SharedFlowHolder(kotlinx.coroutines.flow.SharedFlow flow) {
        this.flow = flow;
    }
}
