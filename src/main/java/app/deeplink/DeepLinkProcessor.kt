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
 * unpaid screen for the first failed payment (the in-app browser's link). Any
 * other host of the app's schemes is handed on as it is (RawUriDeepLinkHandler). Bare paths (from
 * Branch's deep-link path) go by their first segment, to the handler that reads that path: rides/<id>,
 * accept?code=, new[/koreanCard], vehicle[/new], notification.
 */
fun Intent.process(context: Context): DeepLinkWorkflow? {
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
        context.getString(R.string.deeplink_authority_web) -> UriDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_signup) -> EmailDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_login) -> PhoneVerifyDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_favorite_management) -> NoOpDeepLinkHandler(this)
        context.getString(R.string.deeplink_authority_unpaid) -> NoOpDeepLinkHandlerAlt(this)
        else -> RawUriDeepLinkHandler(this)
    }
}
