package com.torroria.ylgj.android.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map that can be read both ways: each key has one value and each value one key.
 */
public class OneToOneMap<K, V> {

    private final Map<K, V> mByKey = new HashMap<>();
    private final Map<V, K> mByValue = new HashMap<>();

    /** Puts the pair, dropping any pair that had the same key or the same value. */
    public void put(K key, V value) {
        V oldValue = mByKey.remove(key);
        if (oldValue != null) {
            mByValue.remove(oldValue);
        }
        K oldKey = mByValue.remove(value);
        if (oldKey != null) {
            mByKey.remove(oldKey);
        }
        mByKey.put(key, value);
        mByValue.put(value, key);
    }

    public V getByKey(K key) {
        return mByKey.get(key);
    }

    public K getByValue(V value) {
        return mByValue.get(value);
    }
}
