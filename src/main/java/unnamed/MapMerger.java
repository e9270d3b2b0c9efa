package unnamed;

public final class MapMerger {
    // Merges the entries of the second map into the first, copying the first when it is not mutable.
    public static MapField mergeInto(Object left, Object right) {
        MapField merged = (MapField) left;
        MapField other = (MapField) right;
        // An empty second map returns the first map as is, even when it is not mutable.
        if (other.isEmpty()) return merged;
        // Only a non-mutable first map is copied; a mutable one is changed in place and returned.
        MapField mutable = merged.mutable ? merged : merged.mutableCopy();
        mutable.ensureMutable();
        if (other.isEmpty()) return mutable;
        mutable.putAll(other);
        return mutable;
    }
}
