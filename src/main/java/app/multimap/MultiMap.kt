/*
 * Contract for a map that holds several values per key.
 */
package app.multimap

interface MultiMap<K, V> {

    fun put(key: K, value: V)

    operator fun get(key: K): Collection<V>

    fun clear()

    fun keySet(): Set<K>

    fun values(): Collection<V>

    fun remove(key: K)
}
