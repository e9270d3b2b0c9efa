/*
 * An immutable map entry whose kind selects its behaviour. Kind 0 follows the Map.Entry contract
 * for equality, hash code and key=value text. Any other kind falls back to Object's identity
 * equality, identity hash and default toString. Key and value are fixed at construction, and
 * setValue throws for every kind.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry<K, V> implements Map.Entry<K,V>,EntryMarker {
    public final K key;
    public final V value;
    public final int kind;
    @Override
    public boolean equals(final Object other) {
        switch (kind) {
            case 0 :
                final Map.Entry<?, ?> entry;
                if (other instanceof Map.Entry) {
                    entry = (Map.Entry<?, ?>) other;
                } else {
                    entry = null;
                }
                // Matches any Map.Entry implementation, not only this class, and compares key and
                // value through EqualityUtils. A non-entry or null argument leaves entry null, so
                // the result is false.
                return entry != null && EqualityUtils.areEqual(entry.getKey(), this.getKey()) && EqualityUtils.areEqual(entry.getValue(), this.getValue());
            default:
                return super.equals(other);
        }
    }
    @Override
    public final K getKey() {
        switch (kind) {
            case 0 :
                return this.key;
            default:
                return key;
        }
    }
    @Override
    public V getValue() {
        switch (kind) {
            case 0 :
                return this.value;
            default:
                return value;
        }
    }
    @Override
    public int hashCode() {
        switch (kind) {
            case 0 :
                K key1 = this.key;
                int keyHash = key1 != null ? key1.hashCode() : 0;
                V currentValue = this.getValue();
                // XORs the key and value hashes, with null counting as 0. For example, key hash 6
                // and value hash 3 give 5. This agrees with other Map.Entry implementations that
                // use the same formula, so equal entries hash alike.
                return keyHash ^ (currentValue != null ? currentValue.hashCode() : 0);
            default:
                return super.hashCode();
        }

    }
    @Override
    public V setValue(Object newValue) {
        switch (kind) {
            case 0 :
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        }

    }

    public  String toString() {
        switch (kind) {
            case 0 :
                StringBuilder sb = new StringBuilder();
                sb.append(this.key).append('=').append(this.getValue());
                return sb.toString();
            default:
                return super.toString();
        }

    }

    public ReadOnlyEntry( int kind, K key, V value){
        super();
        this.kind = kind;
        this.key = key;
        this.value = value;
    }
}
