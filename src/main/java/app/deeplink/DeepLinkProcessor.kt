package app.deeplink

import android.content.Context
import android.content.Intent
import kr.co.talvatix.tada.R

/**
 * Maps a launch or deep-link intent to the workflow that handles it, by the link's host
 * (authority). Returns null for intents that carry no link (a plain launcher start) and for links of
 * other schemes.
 *
 * Hosts with a named handler: web opens the wrapped uri in the in-app browser, signup opens the
 * sign-up form with the prefilled email, login opens the phone form with the verified number,
 * favorite_management opens favourite place management (the location editor's link), unpaid opens the
 * unpaid screen for the first failed payment (the in-app browser's link), license?activity=oss|legal
 * starts the map SDK's licence or legal notice screen, help?next= and trip?next= open the help and trip
 * pages in the in-app browser, terms shows the updated terms, toast?text= shows the text, home follows
 * HomeDeepLink's chain (main, menu, menuDismissals: the coupons open), and the scheme with no host
 * does nothing. Any
 * other host of the app's schemes is handed on as it is (RawUriDeepLinkHandler). Bare paths (from
 * Branch's deep-link path) go by their first segment, to the handler that reads that path: rides/<id>,
 * accept?code=, new[/koreanCard], vehicle[/new], notification.
 *
 * A link its handler rejects (a required parameter missing or malformed: the handler throws while it
 * parses) is dropped here, so the caller's stream of links goes on to the next one.
 */
fun Intent.process(context: Context): DeepLinkWorkflow? = try {
    workflow(context)
} catch (e: RuntimeException) {
    null
}

private fun Intent.workflow(context: Context): DeepLinkWorkflow? {
    val uri = data ?: return null
    // The app's own links also come as its launch intent with the link as data (the location editor's
    // favorite_management link), so MAIN is taken like VIEW.
    if (action != null && action != Intent.ACTION_VIEW && action != Intent.ACTION_MAIN) return null
    val scheme = uri.scheme
    // Branch hands its $deeplink_path on as a bare path (rides/42): such links go by their first segment.
    if (scheme == null) return when (uri.pathSegments.firstOrNull()) {
        "rides" -> RideDeepLinkHandler(this)
        "accept" -> AcceptInviteDeepLinkHandler(this)
        "new" -> CardCreatorDeepLinkHandler(this)
        "vehicle" -> PathDeepLink(this)
        "notification" -> RideHistoryDeepLinkHandler(this)
        else -> null
    }
    if (scheme != context.getString(R.string.scheme) && scheme != context.getString(R.string.internal_scheme)) {
        return null
    }
    return when (uri.authority?.lowercase()) {
        null, "" -> EmptyDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_web) -> UriDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_signup) -> EmailDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_login) -> PhoneVerifyDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_favorite_management) -> NoOpDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_unpaid) -> NoOpDeepLinkHandlerAlt(this)
        context.getString(R.string.deeplink_authority_license) -> LicenseDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_help) -> NextUrlDeepLink(this)
        context.getString(R.string.deeplink_authority_trip) -> NextUrlDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_terms) -> SimpleDeepLink(this)
        context.getString(R.string.deeplink_authority_toast) -> TextDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_home) -> HomeDeepLink(this)
        else -> RawUriDeepLinkHandler(this)
    }
}
