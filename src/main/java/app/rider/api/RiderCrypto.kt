/*
 * A preference-backed ReactiveStore with one domain, RiderCrypto_LoggedIn, that holds the nullable
 * accessToken string. Every construction calls clearAllDomains, which runs after accessTokenPref
 * is created because initializers run in declaration order.
 */
package app.rider.api

import app.prefs.storage.NullablePreference
import app.prefs.storage.PreferenceDelegate
import app.prefs.storage.ReactiveStore

class RiderCrypto(delegate: PreferenceDelegate
) : ReactiveStore<RiderCrypto.RiderCryptoKey>(delegate) {
    val accessTokenPref: NullablePreference<RiderCryptoKey, String> = stringItem(RiderCryptoKey.LOGGED_IN, "accessToken")
    enum class RiderCryptoKey(suffix: String) : ReactiveStore.Domain {
        LOGGED_IN("LoggedIn");
        override val domainName = "RiderCrypto_$suffix"
    }
    init {
        clearAllDomains()
    }
}
