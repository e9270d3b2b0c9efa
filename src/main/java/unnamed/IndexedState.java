/*
 * Holds a single fixed integer index as a StateBase subclass.
 */
package unnamed;

public final class IndexedState extends StateBase {
    public final int index;

    public IndexedState(int index) {
        this.index = index;
    }
}
