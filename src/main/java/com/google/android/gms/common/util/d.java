package com.google.android.gms.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class d {
    private static <K, V> Map<K, V> a(int size, boolean allowZero, K[] keys, V[] values) {
        Map map = b(size, allowZero);
        a(map, keys, values);
        return map;
    }

    public static <K, V> Map<K, V> a(K key1, V value1, K key2, V value2, K key3, V value3) {
        Map map = b(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> a(K[] keys, V[] values) {
        b(keys, values);
        Map map;
        switch (keys.length) {
            case 0:
                map = b();
                break;
            case 1:
                map = b(keys[0], values[0]);
                break;
            default:
                map = Collections.unmodifiableMap(a(keys.length, false, keys, values));
                break;
        }
        return map;
    }

    @Deprecated
    public static <T> Set<T> a() {
        return Collections.emptySet();
    }

    private static <T> Set<T> a(int size, boolean allowZero) {
        Set set;
        float loadFactor = allowZero ? 0.75f : 1.0f;
        if (size <= (allowZero ? 128 : 256)) {
            set = new android.support.v4.util.ArraySet<T>(size);
        } else {
            set = new HashSet<T>(size, loadFactor);
        }
        return set;
    }

    private static <T> Set<T> a(int size, boolean allowZero, T[] values) {
        Set set = a(size, allowZero);
        Collections.addAll(set, values);
        return set;
    }

    @Deprecated
    public static <T> Set<T> a(T value) {
        return Collections.singleton(value);
    }

    @Deprecated
    public static <T> Set<T> a(T value1, T value2) {
        Set set = a(2, false);
        set.add(value1);
        set.add(value2);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> a(T value1, T value2, T value3) {
        Set set = a(3, false);
        set.add(value1);
        set.add(value2);
        set.add(value3);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> a(T value1, T value2, T value3, T value4) {
        Set set = a(4, false);
        set.add(value1);
        set.add(value2);
        set.add(value3);
        set.add(value4);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> a(T... values) {
        switch (values.length) {
            case 0:
                return a();
            case 1:
                return a(values[0]);
            case 2:
                return a(values[0], values[1]);
            case 3:
                return a(values[0], values[1], values[2]);
            case 4:
                return a(values[0], values[1], values[2], values[3]);
            default:
                return Collections.unmodifiableSet(a(values.length, false, values));
        }
    }

    private static <K, V> void a(Map<K, V> map, K[] keys, V[] values) {
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
    }

    public static <K, V> Map<K, V> b() {
        return Collections.emptyMap();
    }

    private static <K, V> Map<K, V> b(int size, boolean allowZero) {
        Map map;
        float loadFactor = allowZero ? 0.75f : 1.0f;
        if (size <= (allowZero ? 128 : 256)) {
            map = new android.support.v4.util.ArrayMap<K, V>(size);
        } else {
            map = new HashMap<K, V>(size, loadFactor);
        }
        return map;
    }

    public static <K, V> Map<K, V> b(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    private static <K, V> void b(K[] keys, V[] values) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException(new StringBuilder(66).append("Key and values array lengths not equal: ").append(keys.length).append(" != ").append(values.length).toString());
        }
    }
}
