/*
 * Keeps up to 1000 recently read or written values in memory in front of another
 * PreferenceDelegate. Entries are keyed "domain:item", so ("user", "token") becomes "user:token".
 * Each entry is wrapped in Optional so that a null can be cached.
 */
package app.prefs.storage

import androidx.collection.LruCache
import kr.co.talvatix.libs.kotlin.Optional
import java.lang.reflect.Type

class CachingPreferenceDelegate(private val delegate: PreferenceDelegate) : PreferenceDelegate() {

    companion object {

        private val CACHE_SIZE = 1000
    }

    private val cache: LruCache<String, Optional<*>>

    init {
        cache = LruCache<String, Optional<*>>(CACHE_SIZE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(domainName: String, itemName: String, type: Type): T? {
        val key = key(domainName, itemName)

        cache.get(key)?.let {
            return it.value as? T
        }

        // On a miss, the delegate's value is cached even when it is null, so later reads of a
        // missing item skip the delegate.
        val value = delegate.get<T>(domainName, itemName, type)
        cache.put(key, Optional(value))

        return value
    }

    override fun <T> put(domainName: String, itemName: String, value: T, type: Type) {
        cache.put(key(domainName, itemName), Optional(value))
        delegate.put(domainName, itemName, value, type)
    }

    override fun remove(domainName: String, itemName: String) {
        // Caching an empty Optional makes later gets return null straight from memory.
        cache.put(key(domainName, itemName), Optional<Any>(null))
        delegate.remove(domainName, itemName)
    }

    override fun clear(domainName: String) {
        delegate.clear(domainName)
    }

    private fun key(domainName: String, itemName: String): String = "$domainName:$itemName"
}
