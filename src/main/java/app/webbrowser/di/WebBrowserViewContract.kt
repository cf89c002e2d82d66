package app.webbrowser.di

/**
 * What the web browser view asks of its interactor: the page's bridge calls, each with the JSON
 * params the page sent, and closing the screen.
 */
interface WebBrowserViewContract {
    /** returnEximbayResponse */
    fun showTitle(paramsString: String)

    /** userOpenPaymentProfileReverification */
    fun loadUrl(paramsString: String)

    /** openCouponSelector */
    fun showError(paramsString: String)

    /** userOpenWelneLia */
    fun openExternalLink(paramsString: String)

    /** userOpenCountryCodeSelector */
    fun close()

    /** userOpenPaymentOptionSelector */
    fun setTitleText(paramsString: String)

    /** Closes the screen; with true the user is asked first where the page asks for it. */
    fun setLoading(isLoading: Boolean)
}
