/*
 * Stores every value in the wrapped delegate as one encrypted string. Writes turn primitives and
 * strings into text with toString and anything else with the serializer, then encrypt the text.
 * Reads decrypt the text and parse it by the requested Type. Failures are reported through
 * MainThread when logErrors is set, then rethrown.
 */
package app.prefs.storage

import app.ads.MainThread
import java.lang.reflect.Type

class SerializingPreferenceDelegate(val delegate: PreferenceDelegate, val serializer: ObjectSerializer, val converter: StringCipher, val logErrors: Boolean) : PreferenceDelegate() {

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(domainName: String, itemName: String, type: Type): T? {
        val value = delegate.get<String>(domainName, itemName, String::class.java)
        return value?.let {
            try {
                val decrypted = converter.decrypt(it)
                // Matching uses primitive classes, so a boxed type such as java.lang.Integer goes
                // to the serializer. A stored 42 read with Int's primitive type parses "42" back
                // to 42.
                when (type) {
                    // toBoolean yields true only for "true" in any letter case, and false for any
                    // other text.
                    Boolean::class.javaPrimitiveType -> decrypted.toBoolean() as T
                    Float::class.javaPrimitiveType -> decrypted.toFloat() as T
                    Int::class.javaPrimitiveType -> decrypted.toInt() as T
                    Long::class.javaPrimitiveType -> decrypted.toLong() as T
                    Double::class.javaPrimitiveType -> decrypted.toDouble() as T
                    String::class.java -> decrypted as T
                    else -> serializer.deserialize<Any?>(decrypted, type) as T
                }
            } catch (t: Throwable) {
                if (logErrors) {
                    @Suppress("DEPRECATION")
                    MainThread.dispatchUncaughtException(t)
                }

                throw t
            }
        }
    }

    override fun <T> put(domainName: String, itemName: String, value: T, type: Type) {
        // A null value is passed on as null rather than encrypted.
        delegate.put(domainName, itemName, value?.data(type), String::class.java)
    }

    private fun <T> T.data(type: Type) = try {
        converter.encrypt(when (type) {
            Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, Double::class.javaPrimitiveType -> toString()
            else -> serializer.serialize(this, type)
        })
    } catch (t: Throwable) {
        if (logErrors) {
            @Suppress("DEPRECATION")
            MainThread.dispatchUncaughtException(t)
        }

        throw t
    }

    override fun remove(domainName: String, itemName: String) {
        delegate.remove(domainName, itemName)
    }

    override fun clear(domainName: String) {
        delegate.clear(domainName)
    }
}
