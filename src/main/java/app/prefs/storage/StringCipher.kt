/*
 * Two-way string transform; stored values round-trip only when decrypt reverses encrypt.
 */
package app.prefs.storage

interface StringCipher {

    fun encrypt(value: String): String

    fun decrypt(value: String): String
}
