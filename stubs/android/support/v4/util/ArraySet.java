// Stand-in for the support library's android.support.v4.util.ArraySet, on the framework's ArraySet.
package android.support.v4.util;

import java.util.AbstractSet;
import java.util.Iterator;

public class ArraySet<E> extends AbstractSet<E> {
    private final android.util.ArraySet<E> set;

    public ArraySet(int capacity) {
        set = new android.util.ArraySet<E>(capacity);
    }

    @Override
    public boolean add(E value) {
        return set.add(value);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
