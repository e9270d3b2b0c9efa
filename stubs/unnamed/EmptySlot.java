package unnamed;

/** Stand-in for the toolkit's Composer.Empty marker type. */
public final class EmptySlot extends Sentinel {
    EmptySlot() {
        super(0);
    }
}
