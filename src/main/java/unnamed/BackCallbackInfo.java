/*
 * Value object pairing a back-press callback with an optional lifecycle owner; equality, hashing
 * and text all use both fields.
 */
package unnamed;

public final class BackCallbackInfo extends MathUtils {
    public final BackCallback callback;
    public final LifecycleOwner owner;

    public BackCallbackInfo(BackCallback callback, LifecycleOwner owner) {
        // callback must be non-null because getClass throws otherwise; owner may be null.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackCallbackInfo)) {
            return false;
        }
        BackCallbackInfo backCallbackInfo = (BackCallbackInfo) other;
        if (!Common.areEqual(this.callback, backCallbackInfo.callback)) {
            return false;
        }
        if (!Common.areEqual(this.owner, backCallbackInfo.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null owner adds 0 to the hash. For example, callback hash 2 with no owner gives 2 * 31
        // + 0 = 62.
        return ((this.owner == null ? 0 : this.owner.hashCode()) + (this.callback.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}
