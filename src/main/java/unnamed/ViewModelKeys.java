package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for dagger's LazyClassKeyMap: a map keyed by class names that is looked up by class. */
public final class ViewModelKeys extends AbstractMap<Object, Boolean> {
    public final Map<String, Boolean> byName;

    public ViewModelKeys(Map<String, Boolean> byName) {
        this.byName = byName;
    }

    private Object name(Object key) {
        return key instanceof Class ? ((Class<?>) key).getName() : key;
    }

    @Override
    public boolean containsKey(Object key) {
        return byName.containsKey(name(key));
    }

    @Override
    public Boolean get(Object key) {
        return byName.get(name(key));
    }

    @Override
    public Set<Map.Entry<Object, Boolean>> entrySet() {
        return (Set) byName.entrySet();
    }
}
