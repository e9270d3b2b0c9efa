/*
 * Holds a single shared default, a TaggedObject built once at class load.
 */
package unnamed;

public final class Defaults {
    public static final TaggedObject defaultValue = new TaggedObject(15);
}
