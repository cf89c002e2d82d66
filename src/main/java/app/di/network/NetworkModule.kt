package app.di.network

import android.content.Context
import app.prefs.storage.CachingPreferenceDelegate
import app.prefs.storage.ObjectSerializer
import app.prefs.storage.SerializingPreferenceDelegate
import app.prefs.storage.SharedPreferenceStore
import app.rider.api.RiderCrypto
import app.rider.api.RiderState
import app.security.crypto.KeystoreCipher
import app.security.crypto.MoshiJsonConverter
import com.squareup.moshi.Moshi

class NetworkModule (
    context: Context,
    moshi: Moshi
) {

    /**
     * One serializer instance is shared by the encrypted store and every getStoreConfig caller.
     */
    private val storage: Lazy<ObjectSerializer> = lazy { MoshiJsonConverter(moshi) }

    /**
     * riderState and riderCrypto both read and write through this one store instance.
     */
    val keyValueStore: Lazy<SharedPreferenceStore> = lazy {
        SharedPreferenceStore(context, getStoreConfig())
    }

    @JvmField
    val riderState: Lazy<RiderState> = lazy {
        RiderState(CachingPreferenceDelegate(keyValueStore.value))
    }

    /**
     * Same underlying store as riderState, but values pass through the serializing delegate with the
     * cipher before reaching it.
     */
    @JvmField
    val riderCrypto: Lazy<RiderCrypto> = lazy {
        val cipher = KeystoreCipher(context, "HYBRID_CIPHER_ALIAS_180803", "HybridCipherKey")
        RiderCrypto(
            delegate = CachingPreferenceDelegate(
                delegate = SerializingPreferenceDelegate(
                    keyValueStore.value,
                    getStoreConfig(),
                    cipher,
                    true
                )
            )
        )
    }

    fun getStoreConfig(): ObjectSerializer = storage.value
}
