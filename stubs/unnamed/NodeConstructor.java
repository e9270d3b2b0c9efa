package unnamed;

/** Stand-in for the toolkit's layout node constructor token. */
public interface NodeConstructor {
}
