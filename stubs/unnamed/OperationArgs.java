package unnamed;

/** Stand-in for the toolkit's operation argument access. */
public interface OperationArgs {
    Object get(int index);
}
