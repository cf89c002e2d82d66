package app.rider.api

import android.content.Context
import android.net.Uri
import app.webbrowser.di.WebRequest

class WebLinkFactory(context: Context, private val cryptoPrefs: RiderCrypto) {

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

    /** The support site's login help, told the phone number and its verification token when known. */
    fun getLoginHelp(phoneNumber: String?, verifiedToken: String?): Uri {
        val uriBuilder = Uri.parse("https://support.rideservice.example/").buildUpon().path("login")
        phoneNumber?.let { uriBuilder.appendQueryParameter("phoneNumber", it) }
        verifiedToken?.let { uriBuilder.appendQueryParameter("verifiedPhoneNumberToken", it) }
        return uriBuilder.build()
    }

    fun buildUrl(uri: Uri, next: String?): WebRequest {
        val url = uri.toString()
        // A missing token is sent as an empty string; a null nextUrl is left out.
        val params = mapOf("accessToken" to (cryptoPrefs.accessTokenPref.get() ?: "")) + (next?.let { mapOf("nextUrl" to it) } ?: emptyMap())
        return WebRequest.PostRequest(url, params)
    }

    /** The terms of service page, and beside it the marketing consent terms and privacy policy. */
    fun getTermsUri(): Uri = Uri.parse("https://support.rideservice.example/").buildUpon().path("terms").build()

    fun getMarketingTermsUri(): Uri = getTermsUri().buildUpon().appendPath("marketing").build()

    fun getPrivacyPolicyUri(): Uri = getTermsUri().buildUpon().appendPath("privacy").build()

    /** The notice board page of the support site. */
    fun getNoticeUri(): Uri = Uri.parse("https://support.rideservice.example/").buildUpon().path("notice").build()
}
