/*
 * Storage addressed by domain and item names. Reads and writes carry the value's Type, and clear
 * takes only a domain name.
 */
package app.prefs.storage

import java.lang.reflect.Type

abstract class PreferenceDelegate {

    abstract operator fun <T> get(domainName: String, itemName: String, type: Type): T?

    abstract fun <T> put(domainName: String, itemName: String, value: T, type: Type)

    abstract fun remove(domainName: String, itemName: String)

    abstract fun clear(domainName: String)
}
