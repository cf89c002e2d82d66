/*
 * Sets headers on every outgoing request: a built user agent, JSON content type and accept, and
 * the device locale list as Accept-Language.
 */
package app.di.network

import android.content.Context
import androidx.core.os.LocaleListCompat
import app.rider.api.RiderCrypto
import app.ui.state.buildUserAgent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor(
    private val context: Context,
    private val cryptoPrefs: RiderCrypto
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val chain = chain as RealInterceptorChain
        val request = chain.request().newBuilder()
            .header("User-Agent", buildUserAgent(context, "Tada"))
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("Accept-Language", LocaleListCompat.getDefault().toLanguageTags())

        // The token is read on each request, so a token stored later applies from the next call.
        // Without a stored token, no Authorization header is added.
        val accessToken = cryptoPrefs.accessTokenPref.get()
        if (accessToken != null) {
            request.addHeader("Authorization", "Bearer $accessToken")
        }
        return chain.proceed(request.build())
    }
}
