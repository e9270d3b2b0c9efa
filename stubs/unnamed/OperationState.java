package unnamed;

/** Stand-in for the toolkit's state an operation works on. */
public class OperationState {
    public KeyMap pending;
    public java.util.ArrayList savedStack;
    public StackEntry current;
}
