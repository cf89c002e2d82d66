/*
 * Creates RSA key pairs inside AndroidKeyStore under a given alias, which the inherited loadKey
 * later returns as a KeyPair. generateKey picks its specification builder by platform level:
 * KeyGenParameterSpec from API 23 (M) on, and KeyPairGeneratorSpec below that. Both paths ask for
 * a 1024-bit key with public exponent F4, the same fixed certificate subject and serial number
 * one. Both then pass the spec to one generator.
 */
package app.keystore.rsa

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.keystore.KeyStoreHelper
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Calendar
import javax.security.auth.x500.X500Principal

object RsaKeyStoreHelper : KeyStoreHelper<KeyPair>() {

    override fun generateKey(context: Context, alias: String): KeyPair {
        val keyGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        when {
            // On this path the purposes, PKCS#1 encryption padding and the no-authentication
            // setting are fixed when the key is created. setDigests with no arguments sets an
            // empty digest list.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                keyGenerator.initialize(
                    KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4))
                        .setCertificateSubject(X500Principal("CN=Acme, O=Android Authority"))
                        .setKeySize(1024)
                        .setUserAuthenticationRequired(false)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setDigests()
                        .setCertificateSerialNumber(BigInteger.ONE)
                        .build(),
                    SecureRandom()
                )
            }
            else -> {
                // The older spec needs an explicit validity window: start moves the year field one
                // ahead of now, and end lies fifty years after now.
                val start = Calendar.getInstance().apply {
                    roll(Calendar.YEAR, 1)
                }
                val end = Calendar.getInstance().apply {
                    add(Calendar.YEAR, 50)
                }

                keyGenerator.initialize(
                    KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setKeyType(KeyProperties.KEY_ALGORITHM_RSA)
                        .setKeySize(1024)
                        .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4))
                        .setSubject(X500Principal("CN=Acme, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build(),
                    SecureRandom()
                )
            }
        }
        // The generator came from the AndroidKeyStore provider, so the pair is also stored there
        // under alias.
        return keyGenerator.generateKeyPair()
    }
}
