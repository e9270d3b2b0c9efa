/*
 * Declares one method, copy, which returns another Duplicable.
 */
package unnamed;

public interface Duplicable {
    Duplicable copy();
}
