/*
 * Single-method callback receiving a ValueInfo together with an int value.
 */
package unnamed;

public interface ValueChangeCallback {
    void onValueChanged(ValueInfo valueInfo, int value);
}
