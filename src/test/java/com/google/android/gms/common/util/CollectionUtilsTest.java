/*
 * Checks CollectionUtils, a set and map builder under the com.google.android.gms.common.util
 * package. It builds sets from varargs, and maps from parallel key and value arrays or alternating
 * key-value arguments. Empty arrays give an empty map, and arrays of unequal length are rejected.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {
    @Test
    public void buildsSetsAndMaps() {
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), CollectionUtils.setOf(1, 2, 3, 4, 5));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), CollectionUtils.setOf("a", "b"));
        Map<String, Integer> expected = new HashMap<>();
        expected.put("a", 1);
        expected.put("b", 2);
        expected.put("c", 3);
        assertEquals(expected, CollectionUtils.mapOfKeyValueArrays(new String[]{"a", "b", "c"}, new Integer[]{1, 2, 3}));
        // mapOf takes alternating keys and values.
        assertEquals(expected, CollectionUtils.mapOf("a", 1, "b", 2, "c", 3));
        assertEquals(Map.of("a", 1), CollectionUtils.mapOfKeyValueArrays(new String[]{"a"}, new Integer[]{1}));
        assertEquals(Map.of(), CollectionUtils.mapOfKeyValueArrays(new String[0], new Integer[0]));
    }

    @Test
    public void refusesKeysAndValuesOfDifferentLengths() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> CollectionUtils.mapOfKeyValueArrays(new String[]{"a", "b"}, new Integer[]{1}));
        // The message gives the key count first, then the value count.
        assertEquals("Key and values array lengths not equal: 2 != 1", error.getMessage());
    }
}
