package unnamed;

/** Stand-in for the toolkit's SlotWriter. */
public interface SlotWriter {
}
