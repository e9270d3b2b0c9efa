/*
 * A single mutable static int, keyId, shared across the whole process.
 */
package unnamed;

public final class PrimaryKeyHolder {
    public static int keyId;
}
