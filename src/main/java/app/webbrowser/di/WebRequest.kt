package app.webbrowser.di

/**
 * A page for the web browser screen to open: loaded by GET, posted with form params, or a deep
 * link whose page URL the server resolves first (UserApi getWebRedirectUrl).
 */
sealed class WebRequest {
    data class GetRequest(val url: String) : WebRequest()

    data class PostRequest(val url: String, val params: Map<String, String>) : WebRequest()

    data class RedirectRequest(val url: String) : WebRequest()
}
