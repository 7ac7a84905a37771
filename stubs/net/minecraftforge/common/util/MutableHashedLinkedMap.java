// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** An ordered map whose entries can be put first, last, or before or after another key. */
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public void put(K key, V value) {
        remove(key);
        entries.add(Map.entry(key, value));
    }

    public void putFirst(K key, V value) {
        remove(key);
        entries.add(0, Map.entry(key, value));
    }

    /** Without the anchor, the entry goes at the end. */
    public void putAfter(K after, K key, V value) {
        remove(key);
        int index = indexOf(after);
        entries.add(index < 0 ? entries.size() : index + 1, Map.entry(key, value));
    }

    public void putBefore(K before, K key, V value) {
        remove(key);
        int index = indexOf(before);
        entries.add(index < 0 ? entries.size() : index, Map.entry(key, value));
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (Objects.equals(entries.get(i).getKey(), key)) return i;
        }
        return -1;
    }

    private void remove(K key) {
        int index = indexOf(key);
        if (index >= 0) entries.remove(index);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.iterator();
    }
}
