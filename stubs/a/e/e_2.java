package a.e;

import android.util.LruCache;

/**
 * Stand-in: the LRU cache under the name this code calls; hands on to android.util.LruCache.
 */
public class e_2<K, V> {

    private final LruCache<K, V> cache;

    public e_2(int maxSize) {
        cache = new LruCache<>(maxSize);
    }

    // put
    public V a(K key, V value) {
        return cache.put(key, value);
    }

    // get
    public V b(K key) {
        return cache.get(key);
    }
}
