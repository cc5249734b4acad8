/*
 * Builds small maps and sets, returning empty, singleton or unmodifiable collections. The builders
 * dispatch on element count: none gives an empty collection, one gives a singleton, and more are
 * copied into a sized collection and wrapped. Up to a size threshold the copy uses the support
 * library's array-backed ArrayMap or ArraySet, and above it a HashMap or HashSet. Each shown
 * caller passes allowZero false, which gives a threshold of 256 and a load factor of 1.0.
 */
package com.google.android.gms.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {
    private static <K, V> Map<K, V> newMapOf(int size, boolean allowZero, K[] keys, V[] values) {
        Map<K, V> map = newMap(size, allowZero);
        putAll(map, keys, values);
        return map;
    }

    /**
     * Keys are put in order, so a repeated key keeps its last value and the map holds fewer than
     * three entries.
     */
    public static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3) {
        Map<K, V> map = newMap(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Lengths are checked before any lookup, so mismatched arrays throw instead of reading past
     * the shorter one. With three or more keys the entries are copied in order, and a repeated key
     * keeps its last value.
     */
    public static <K, V> Map<K, V> mapOfKeyValueArrays(K[] keys, V[] values) {
        checkLengths(keys, values);
        Map<K, V> map;
        switch (keys.length) {
            case 0:
                map = mapOf();
                break;
            case 1:
                map = mapOf(keys[0], values[0]);
                break;
            default:
                map = Collections.unmodifiableMap(newMapOf(keys.length, false, keys, values));
                break;
        }
        return map;
    }

    @Deprecated
    public static <T> Set<T> setOf() {
        return Collections.emptySet();
    }

    private static <T> Set<T> newSet(int size, boolean allowZero) {
        Set<T> set;
        // allowZero true gives load factor 0.75 and threshold 128, while false gives 1.0 and 256.
        // For example, 300 values with false give new HashSet(300, 1.0f).
        float loadFactor = allowZero ? 0.75f : 1.0f;
        if (size <= (allowZero ? 128 : 256)) {
            set = new android.support.v4.util.ArraySet<T>(size);
        } else {
            set = new HashSet<T>(size, loadFactor);
        }
        return set;
    }

    private static <T> Set<T> newSetOf(int size, boolean allowZero, T[] values) {
        Set<T> set = newSet(size, allowZero);
        Collections.addAll(set, values);
        return set;
    }

    @Deprecated
    public static <T> Set<T> setOf(T value) {
        return Collections.singleton(value);
    }

    @Deprecated
    public static <T> Set<T> setOf(T value1, T value2) {
        Set<T> set = newSet(2, false);
        set.add(value1);
        set.add(value2);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T value1, T value2, T value3) {
        Set<T> set = newSet(3, false);
        set.add(value1);
        set.add(value2);
        set.add(value3);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T value1, T value2, T value3, T value4) {
        Set<T> set = newSet(4, false);
        set.add(value1);
        set.add(value2);
        set.add(value3);
        set.add(value4);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T... values) {
        switch (values.length) {
            case 0:
                return setOf();
            case 1:
                return setOf(values[0]);
            case 2:
                return setOf(values[0], values[1]);
            case 3:
                return setOf(values[0], values[1], values[2]);
            case 4:
                return setOf(values[0], values[1], values[2], values[3]);
            default:
                return Collections.unmodifiableSet(newSetOf(values.length, false, values));
        }
    }

    /**
     * Walks keys by index, relying on checkLengths having confirmed that values is the same
     * length.
     */
    private static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values) {
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
    }

    public static <K, V> Map<K, V> mapOf() {
        return Collections.emptyMap();
    }

    private static <K, V> Map<K, V> newMap(int size, boolean allowZero) {
        Map<K, V> map;
        float loadFactor = allowZero ? 0.75f : 1.0f;
        // Uses the same threshold rule as newSet: 256 or fewer entries with allowZero false
        // produce an ArrayMap.
        if (size <= (allowZero ? 128 : 256)) {
            map = new android.support.v4.util.ArrayMap<K, V>(size);
        } else {
            map = new HashMap<K, V>(size, loadFactor);
        }
        return map;
    }

    public static <K, V> Map<K, V> mapOf(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    private static <K, V> void checkLengths(K[] keys, V[] values) {
        if (keys.length != values.length) {
            // The message carries both lengths, for example "3 != 2".
            throw new IllegalArgumentException("Key and values array lengths not equal: " + keys.length + " != " + values.length);
        }
    }
}
