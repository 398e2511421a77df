package androidx.collection;

/**
 * Stands in for AndroidX's androidx.collection.SimpleArrayMap, which blankj utilcode 1.30.7's
 * LogUtils keeps its formatters in: the Support Library's map of the same name and behaviour.
 */
public class SimpleArrayMap<K, V> extends android.support.v4.util.SimpleArrayMap<K, V> {
}
