package app.rider.web

/**
 * A page the in-app browser is asked to open. DeepLink carries a link exactly as it came in.
 */
sealed class WebPage {
    data class DeepLink(val url: String) : WebPage()
}
