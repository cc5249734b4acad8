// Stand-in for the support library's android.support.v4.util.ArrayMap, on the framework's ArrayMap.
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.Set;

public class ArrayMap<K, V> extends AbstractMap<K, V> {
    private final android.util.ArrayMap<K, V> map;

    public ArrayMap(int capacity) {
        map = new android.util.ArrayMap<K, V>(capacity);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
