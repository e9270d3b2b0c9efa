package unnamed;

/** Stand-in for the toolkit's MutatorMutex.Mutator: a mutation with a priority. */
public final class PriorityContinuation extends ContinuationBase {
    public final int priority;

    public PriorityContinuation(Continuation completion, int priority) {
        super(completion);
        this.priority = priority;
    }
}
