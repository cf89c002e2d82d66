/*
 * Encrypts and decrypts strings with an AES key that is itself encrypted by an RSA key pair from
 * RsaKeyStoreHelper and kept in Base64 in the default SharedPreferences under prefKey. encrypt and
 * decrypt first get the AES key through getSecretKey. That method returns the cached secretKey, or
 * calls loadSecretKey to unwrap the stored key or to create and store a new one. The AES work runs
 * while holding the KeyStoreProviderHolder lock.
 */
package app.security.crypto

import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import app.keystore.provider.KeyStoreProviderHolder
import app.keystore.rsa.RsaKeyStoreHelper
import app.prefs.storage.StringCipher
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class KeystoreCipher(
        val context: Context,
        val appGlobalName: String,
        val prefKey: String
) : StringCipher {
    /**
     * Sixteen bytes, the AES block size, which decrypt relies on to split the IV off the front.
     */
    private val iVSize = 16
    private val keySize = 128
    private var secretKey: SecretKey? = null

    /**
     * Output is Base64 of the IV followed by the ciphertext, for example "abc" pads to one 16-byte
     * block, giving 32 bytes and 44 Base64 characters plus the line break Base64.DEFAULT adds.
     */
    override fun encrypt(str: String): String {
        val array = str.toByteArray(Charsets.UTF_8)
        val key = getSecretKey()

        return synchronized(KeyStoreProviderHolder) {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = ByteArray(iVSize)

            // A fresh random IV per call makes the same input encrypt to different output each
            // time.
            SecureRandom().nextBytes(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))

            val ret = cipher.doFinal(array)
            val ivbyte = cipher.iv
            val ivres = ByteArray(ivbyte.size + ret.size)
            System.arraycopy(ivbyte, 0, ivres, 0, ivbyte.size)
            System.arraycopy(ret, 0, ivres, ivbyte.size, ret.size)

            ivres
        }.let {
            Base64.encodeToString(it, Base64.DEFAULT)
        }
    }

    /**
     * Expects encrypt's layout, taking the first 16 decoded bytes as the IV and the rest as
     * ciphertext; input that decodes to fewer than 16 bytes fails when the array is sized.
     */
    override fun decrypt(s: String): String {
        val arr = Base64.decode(s, Base64.DEFAULT)
        val key = getSecretKey()

        return synchronized(KeyStoreProviderHolder) {
            var iv = ByteArray(iVSize)
            var array = ByteArray(arr.size - iv.size)
            System.arraycopy(arr, 0, iv, 0, iVSize)
            System.arraycopy(arr, iVSize, array, 0, arr.size - iVSize)

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            cipher.doFinal(array)
        }.let {
            String(it, Charsets.UTF_8)
        }
    }

    /**
     * Removes both the cached and the stored key, so the next call generates a new AES key and
     * strings encrypted before can no longer be decrypted.
     */
    fun clearSecretKey() {
        synchronized(this) {
            secretKey = null
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            sp.edit().remove(prefKey).commit()
        }
    }

    /**
     * The RSA key pair is loaded, or generated when absent, on every call, because it is needed
     * both to wrap a new AES key and to unwrap a stored one.
     */
    private fun loadSecretKey(): SecretKey {
        val holder = RsaKeyStoreHelper
        val keyPair = synchronized(holder) {
            holder.loadKey(appGlobalName)
                    ?.also {
                        Log.v("AndroidKeyStoreHelper", "KeyPair Hit.")
                    }
                    ?: run {
                        Log.v("AndroidKeyStoreHelper", "KeyPair Create.")
                        holder.generateKey(context, appGlobalName)
                    }
        }

        val sp = PreferenceManager.getDefaultSharedPreferences(this.context)
        val value = requireNotNull(sp.getString(prefKey, ""))

        // When nothing is stored under prefKey, a 128-bit AES key is generated, stored encrypted
        // with the RSA public key, and returned unwrapped.
        return if (value.isEmpty()) {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(keySize, SecureRandom.getInstance("SHA1PRNG"))
            val newKey = keyGenerator.generateKey()
            val newKeyByte = newKey.encoded

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
            val cipherResult = cipher.doFinal(newKeyByte)
            val cipherValue = Base64.encodeToString(cipherResult, Base64.DEFAULT)

            val prefs = PreferenceManager.getDefaultSharedPreferences(this.context)
            val editor = prefs.edit()
            editor.putString(prefKey, cipherValue).commit()

            newKey
        } else {
            // Otherwise the stored bytes are decrypted with the RSA private key and used directly
            // as the AES key.
            val encryptedKeyData = Base64.decode(value, Base64.DEFAULT)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
            val keyBytes = cipher.doFinal(encryptedKeyData)

            SecretKeySpec(keyBytes, 0, keyBytes.size, "AES")
        }
    }

    /**
     * Locking on this ensures that concurrent first calls load or create the key only once and
     * then share it.
     */
    private fun getSecretKey(): SecretKey {
        synchronized(this) {
            return secretKey ?: this.loadSecretKey()
                    .also {
                        secretKey = it
                    }
        }
    }

}
