package unnamed;

/** Stand-in for the toolkit's marker objects, as the timer screen sees the empty-slot marker. */
public class Sentinel extends TaggedObject {
    Sentinel(int tag) {
        super(tag);
    }
}
