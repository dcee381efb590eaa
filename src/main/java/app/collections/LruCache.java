/*
 * Thin key-value wrapper over an access-ordered LinkedHashMap that rejects null keys and values;
 * reads reorder entries, but nothing here evicts, so the size stays bounded only by callers
 * calling remove.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

public final class LruCache {
    private final LinkedHashMap map;

    public LruCache(int initialCapacity, float loadFactor) {
        // access order: iteration runs from least to most recently used
        this.map = new LinkedHashMap(initialCapacity, loadFactor, true);
    }

    public final Object get(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // In access order, a hit also moves the entry to the most recently used end.
        return this.map.get(key);
    }

    public final Set entries() {
        // The set is a live view of the map, so its iteration order follows recent access.
        Set set = this.map.entrySet();
        Intrinsics.checkNotNullExpressionValue(set, "map.entries");
        return set;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Object put(Object key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return this.map.put(key, value);
    }

    public final Object remove(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.map.remove(key);
    }
}
