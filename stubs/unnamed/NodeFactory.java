package unnamed;

/** Stand-in for the toolkit's layout node factory token. */
public interface NodeFactory {
}
