package unnamed;

/** Stand-in for protobuf-lite's MapFieldLite: an insertion-ordered map that can be frozen. */
public class MapField extends java.util.LinkedHashMap {
    public boolean mutable = true;

    public MapField mutableCopy() {
        MapField copy = new MapField();
        copy.putAll(this);
        return copy;
    }

    public void ensureMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }
}
