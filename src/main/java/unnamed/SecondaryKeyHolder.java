/*
 * A single mutable static int, keyId, shared across the whole process.
 */
package unnamed;

public final class SecondaryKeyHolder {
    public static int keyId;
}
