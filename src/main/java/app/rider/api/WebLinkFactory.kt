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
        // A missing token is sent as an empty string. nextUrl is passed as given, even when null.
        val params = mapOf("accessToken" to (cryptoPrefs.accessTokenPref.get() ?: ""),"nextUrl" to next)
        return WebRequest.PostRequest(url, params)
    }
}
