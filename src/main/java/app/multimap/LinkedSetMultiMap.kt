/*
 * Keeps a set of values for each key, with keys in insertion order. get, keySet and values return
 * copies, so callers can't change the map through them, and a value put twice under one key is
 * kept once.
 */
package app.multimap

class LinkedSetMultiMap<K, V> : MultiMap<K, V> {

    private val entries: MutableMap<K, MutableSet<V>> = linkedMapOf()

    override fun put(key: K, value: V) {
        entries[key]?.add(value)
            ?: entries.put(key, mutableSetOf<V>().also { set -> set.add(value) })
    }

    override fun get(key: K): Collection<V> {
        return entries[key]?.toSet() ?: emptySet()
    }

    override fun clear() {
        keySet().forEach { entries.remove(it) }
    }

    override fun keySet(): Set<K> {
        return entries.keys.toSet()
    }

    /**
     * Values stored under several keys appear once, since all of them merge into one set.
     */
    override fun values(): Collection<V> {
        return mutableSetOf<V>().also { set ->
            entries.values.forEach { list ->
                set.addAll(list)
            }
        }
    }

    override fun remove(key: K) {
        entries.remove(key)
    }
}
