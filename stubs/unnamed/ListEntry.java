package unnamed;

/** Stand-in for an item of a lazy list's item list. */
public class ListEntry {
}
