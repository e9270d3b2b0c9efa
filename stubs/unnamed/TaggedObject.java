package unnamed;

/** Stand-in for the toolkit's marker objects, compared by identity. */
public class TaggedObject {
    public TaggedObject(int tag) {
    }
}
