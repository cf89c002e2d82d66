/*
 * Loads and deletes AndroidKeyStore entries by alias and leaves key creation to subclasses through
 * generateKey. Each call opens a fresh keystore instance, loads it with no parameter, and holds
 * the helper's own lock, so calls on one helper run one at a time.
 */
package app.keystore

import android.content.Context
import java.security.KeyPair
import java.security.KeyStore

abstract class KeyStoreHelper<K> {

    fun deleteKey(alias: String) {
        synchronized(this) {
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(alias)
            }
        }
    }

    fun loadKey(alias: String): K? {
        synchronized(this) {
            KeyStore.getInstance("AndroidKeyStore").run {
                load(null)

                // An unknown alias returns null. Any entry found must be a private-key entry with
                // a certificate, because the cast below throws on other kinds.
                val entry = getEntry(alias, null) ?: return null
                entry as KeyStore.PrivateKeyEntry

                val privateKey = entry.privateKey
                val publicKey = entry.certificate.publicKey
                return KeyPair(publicKey, privateKey) as K
            }
        }
    }

    abstract fun generateKey(context: Context, alias: String): K
}
