package unnamed;

/** Stand-in for the toolkit's composer change-list Operation. */
public abstract class Operation {
    public Operation(int ints, int objects, int flags) {
    }

    public abstract void execute(OperationArgs args, Applier applier, SlotWriter writer, OperationState state, ErrorContext errorContext);
}
