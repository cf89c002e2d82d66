package app.rider.api

import android.content.Context
import android.net.Uri
import app.webbrowser.di.WebRequest

internal class WebLinkFactory(context: Context, private val cryptoPrefs: RiderCrypto) {

    fun supportUrl(nextUrl: String?): WebRequest {
        val base = Uri.parse("https://support.rideservice.example/")
        val uriBuilder = base.buildUpon()
        // path("r") replaces any path on the base, leaving "/r".
        val url = uriBuilder.path("r").build()
        return buildUrl(url, nextUrl)
    }

    fun tripUrl(nextUrl: String?): WebRequest {
        val base = Uri.parse("https://trip.rideservice.example/")
        val uriBuilder = base.buildUpon()
        val url = uriBuilder.path("r").build()
        return buildUrl(url, nextUrl)
    }

    fun buildUrl(uri: Uri, next: String?): WebRequest {
        val url = uri.toString()
        // A missing token is sent as an empty string; a null nextUrl is left out.
        val params = mapOf("accessToken" to (cryptoPrefs.accessTokenPref.get() ?: "")) + (next?.let { mapOf("nextUrl" to it) } ?: emptyMap())
        return WebRequest.PostRequest(url, params)
    }
}
