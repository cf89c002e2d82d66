package app.di.network

import app.rider.api.RiderCrypto
import app.session.SessionReset
import okhttp3.Headers

class AccessTokenHeaderHandler(
    private val prefs: SessionReset,
    private val cryptoPrefs: RiderCrypto
) : (Headers) -> Unit {

    companion object {
        private const val X_GRYPHON_SET_ACCESS_TOKEN = "X-GRYPHON-SET-ACCESS-TOKEN"
        private const val UNSET = "unset"
    }

    // The server either hands out a new access token or asks to drop the session
    override fun invoke(headers: Headers) {
        // A missing or empty header leaves the token as is; the literal "unset" logs out, and any
        // other value becomes the stored token.
        val accessToken = headers[X_GRYPHON_SET_ACCESS_TOKEN]
        if (!accessToken.isNullOrEmpty()) {
            if (accessToken == UNSET) {
                prefs.logout()
            } else {
                cryptoPrefs.accessTokenPref.set(accessToken)
            }
        }
    }
}
