/*
 * Hosts an in-app WebView that loads one GET or POST request supplied by the presenter, runs
 * JavaScript the presenter emits, and mirrors page state in a title, a back button and a progress
 * bar. detach() does the wiring: it installs the page client, registers the bridge object under
 * the name "tada", and subscribes to presenter streams until the view detaches.
 * BrowserWebViewClient routes navigation by URL scheme. BrowserChromeClient turns page alerts,
 * confirms and file pickers into native dialogs and activities. JsBridge forwards page calls to
 * the contract from interactableDelegate, after comparing the shown page with openedUrl, the
 * shared state set when the request loads.
 */
package kr.co.talvatix.tada.rider.root.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.core.ActivityResultHelper
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.permission.request.PermissionRequester
import app.rx.actions.subscribeObservable
import app.rx.actions.subscribeSingle
import app.di.FontRequestHandler
import app.rider.api.RiderRepository
import app.alert.AlertDialogFactory
import app.webbrowser.di.QueryEncoder
import app.webbrowser.di.WebBrowserPresenter2
import app.webbrowser.di.WebBrowserViewContract
import app.codeform.input.CodeWebChromeClient
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.TelLinkWebViewClient
import app.util.addPaddingForStatusBar
import app.util.cancelButton
import app.util.observeOnMain
import app.util.observeOnMainEager
import app.util.okButton
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import app.util.untilDetachSingle
import app.util.viewPropertyFromFactory

import java.util.Locale

import javax.inject.Inject

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.view.KeyboardAwareConstraintLayout

/**
 * The lateinit properties below must be injected before detach() runs, since it reads presenter
 * and keyboardHeightDetector, and the clients it creates read permissionDispatcher, alertManager
 * and rxActivityStarter.
 */
class WebBrowserView(context: Context, attrs: AttributeSet?) : KeyboardAwareConstraintLayout(context, attrs), Detachable {

    @Inject
    lateinit var presenter: WebBrowserPresenter2

    @Inject
    lateinit var permissionDispatcher: PermissionRequester

    @Inject
    lateinit var alertManager: AlertDialogFactory

    @Inject
    lateinit var apiController: RiderRepository

    /**
     * A function rather than a value, so each read of interactable asks the delegate again and may
     * get null; every caller uses a safe call and then does nothing.
     */
    @Inject
    lateinit var interactableDelegate: () -> WebBrowserViewContract?

    @Inject
    lateinit var rxActivityStarter: ActivityResultHelper

    @Inject
    lateinit var keyboardHeightDetector: KeyboardHeightProvider

    val interactable: WebBrowserViewContract?
        get() = interactableDelegate()

    private val webView by viewPropertyFromFactory<WebView>(R.id.web_view)
    private val backButton by viewPropertyFromFactory<View>(R.id.btn_back)
    private val exitButton by viewPropertyFromFactory<View>(R.id.btn_exit)
    private val titleTextView by viewPropertyFromFactory<TextView>(R.id.title)
    private val progressBar by viewPropertyFromFactory<ProgressBar>(R.id.progress_bar)

    /** The page the app itself opened here; the bridge answers only pages of its origin. */
    private var openedUrl: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In layout preview it returns before touching WebView settings or notifying listeners.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
        keyboardSpaceColor = ContextCompat.getColor(context, R.color.white)

        // JavaScript must be on for both the "tada" bridge and evaluateJavascript; DOM storage and
        // database let pages keep local state.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.setSupportZoom(false)
        // textZoom 필드는 Webview 내부 텍스트 사이즈를 조절하는데 사용하는 속성입니다. (default = 100)
        webView.settings.textZoom = 100
        // Clearing at setup means the first loaded page has no history entries, so the back button
        // starts hidden.
        webView.clearHistory()
        webView.clearFormData()

        // Only the chrome client is set here; the WebViewClient and bridge are added in detach(),
        // before any request is loaded.
        webView.webChromeClient = BrowserChromeClient()

        // Downloads are handed to an external ACTION_VIEW activity instead of being fetched inside
        // the WebView.
        webView.setDownloadListener { url, _, _, _, _ ->
            // 이미지 다운로드 등을 처리하는 부분
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

    }

    /**
     * False means the WebView has no earlier page, so the caller can run its own back handling.
     */
    fun goBackIfPossible(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * A non-null fixedTitle pins the title: neither the loading message nor the page title
     * replaces it.
     */
    fun hasInitParamsTitle(): Boolean {
        val params = presenter.initParams
        return params.fixedTitle != null
    }

    /**
     * Called on every page start and once in detach(); onPageFinished hides the bar again.
     */
    private fun showLoadingState() {
        progressBar.setVisible()
        if (!hasInitParamsTitle()) {
            titleTextView.setText(R.string.web_browser_loading_message)
        }
    }

    /**
     * Order matters: the WebViewClient and the "tada" interface are set before the request
     * subscription can load a page, so the first page already gets both. The untilDetach operators
     * end both subscriptions when the view detaches.
     */
    override fun detach() {
        attachHeightDetector(keyboardHeightDetector)
        addPaddingForStatusBar()
        val params = presenter.initParams

        // A null fixedTitle clears the text until showLoadingState or onPageFinished fills it.
        titleTextView.text = params.fixedTitle
        webView.webViewClient = BrowserWebViewClient()
        webView.addJavascriptInterface(JsBridge(), "tada")
        showLoadingState()

        presenter.request
            .observeOnMain()
            .untilDetachSingle(this)
            .subscribeSingle {
                // openedUrl is recorded before loading so that isTrustedPage compares later pages
                // against this request's origin.
                when (it) {
                    is Request.Get -> {
                        logger.debug("loadUrl: ${it.url}")
                        openedUrl = it.url
                        webView.loadUrl(it.url)
                    }

                    is Request.Post -> {
                        // Each map entry is turned into a string by QueryEncoder, and the pieces
                        // are joined with "&". For example, two entries give "first&second".
                        // postUrl takes the body as bytes, here UTF-8.
                        val postData = it.params.entries.joinToString(separator = "&", transform = QueryEncoder)
                        logger.debug("postUrl: ${it.url}, postData: $postData")
                        openedUrl = it.url
                        webView.postUrl(it.url, postData.toByteArray(Charsets.UTF_8))
                    }
                }
            }

        // Unlike the single request, this stream can emit many times; each string runs in the
        // current page, and a null callback drops its result.
        presenter.javaScriptCode
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeObservable { code ->
                webView.evaluateJavascript(code, null)
            }


        // Visibility is driven by doUpdateVisitedHistory, so the button is only shown when goBack
        // has somewhere to go.
        backButton.setOnClickListener {
            webView.goBack()
        }
        // The view does not close itself; exiting is left to the contract through
        // setLoading(true).
        exitButton.setOnClickListener {
            interactable?.setLoading(true)
        }
    }


    /**
     * The two forms the presenter can use for the first page load.
     */
    sealed class Request {
        data class Get(val url: String) : Request()
        data class Post(val url: String, val params: Map<String, String>) : Request()
    }

    /**
     * Extends TelLinkWebViewClient; calls to super keep its handling for anything the overrides
     * below do not claim.
     */
    internal inner class BrowserWebViewClient : TelLinkWebViewClient(context, permissionDispatcher) {

        private val requestInterceptor = FontRequestHandler(context)

        /**
         * Runs after every history change, including goBack. Invisible rather than gone keeps the
         * title bar layout fixed.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            backButton.setVisibleOrInvisible(webView.canGoBack())
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // The page title is used only without a fixed title, and an untitled page shows an
            // empty string.
            progressBar.setGone()

            if (!hasInitParamsTitle()) {
                titleTextView.text = view.title ?: ""
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoadingState()
        }

        /**
         * The parent client answers first. requestInterceptor is asked only when that answer is
         * null, and null from both lets the WebView fetch normally.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
                ?: requestInterceptor.intercept(request)
        }

        /**
         * Returning true stops the WebView from loading the URL; false lets it load.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            logger.debug("shouldOverrideUrlLoading: url=$url")
            val uri = Uri.parse(url)
            val scheme: String?
            return when {
                uri.scheme.also { scheme = it } == context.getString(R.string.scheme) -> {

                    // The authority is lowercased and compared with three string resources; a
                    // match clears loading first, but every URL with this scheme is opened.
                    if (uri.authority?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_authority_login)
                        || uri.authority?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_authority_signup)
                        || uri.authority?.lowercase(Locale.getDefault()) == context.getString(R.string.deeplink_authority_unpaid)
                    ) {
                        //로그인/회원가입/미납 클릭
                        interactable?.setLoading(false)
                    }
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }

                // The internal scheme always clears loading before opening.
                scheme == context.getString(R.string.internal_scheme) -> {
                    interactable?.setLoading(false)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }

                scheme == "http" || scheme == "https" -> {
                    // Let webview handle the URL
                    false
                }

                // A failed start is only logged; returning true still keeps the WebView from
                // loading the market URL itself.
                scheme == "market" -> {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (t: Throwable) {
                        logger.error("cannot start intent", t)
                    }
                    true
                }

                // Clearing component and selector and adding CATEGORY_BROWSABLE means the intent
                // resolves only by action and data against activities declared browsable.
                scheme == "intent" -> {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // With no matching activity, the browser_fallback_url extra is opened
                            // as ACTION_VIEW; without that extra nothing happens. Failures of the
                            // fallback start reach the outer catch and are logged.
                            intent.getStringExtra("browser_fallback_url")
                                ?.let { Uri.parse(it) }
                                ?.let {
                                    val fallbackIntent = Intent(Intent.ACTION_VIEW, it)
                                    context.startActivity(fallbackIntent)
                                }
                        }
                    } catch (t: Throwable) {
                        logger.error("cannot start intent", t)
                    }
                    true
                }

                else -> super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    inner class BrowserChromeClient : CodeWebChromeClient() {
        /**
         * Returning true tells the WebView the dialog is handled; it is not cancelable, so the
         * page's script waits until OK calls confirm().
         */
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            alertManager.buildDialog {
                this.message = message ?: ""
                okButton({ result.confirm() })
                cancelable = false
            }.show()

            return true
        }

        /**
         * OK confirms and Cancel cancels, so the page's confirm() returns true or false
         * accordingly.
         */
        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            alertManager.buildDialog {
                this.message = message ?: ""
                okButton({ result.confirm() })
                cancelButton({ result.cancel() })
                cancelable = false
            }.show()

            return true
        }

        /**
         * The WebView reports progress from 0 to 100.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progressBar.progress = newProgress
        }

        /**
         * Every path calls filePathCallback once: null on error, the parsed result on success. The
         * WebView needs that callback before it can open another chooser.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            val intent = fileChooserParams.createIntent()
            rxActivityStarter.requestActivityResult(intent, null, 0)
                .untilDetachSingle(this@WebBrowserView)
                .subscribeSingle({ error ->
                    if (error is ActivityNotFoundException) {
                        // Only a missing activity shows a toast; other errors silently pass null.
                        Toast.makeText(context, "Cannot open file chooser.", Toast.LENGTH_SHORT).show()
                    }
                    filePathCallback.onReceiveValue(null)
                }, onSuccess = { activityResult ->
                    filePathCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
                    )
                })
            return true
        }
    }

    private fun isTrustedPage(): Boolean {
        val shown = Uri.parse(webView.url ?: return false)
        val opened = Uri.parse(openedUrl ?: return false)
        return opened.scheme == shown.scheme && opened.host == shown.host && opened.port == shown.port
    }

    /**
     * Page code calls these as tada.name(...) on a WebView background thread, so each one posts to
     * the main thread before reading webView.url, touching views or calling the contract.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun userOpenCountryCodeSelector(paramsString: String) {
            // paramsString is ignored; a call from a matching page calls close() on the contract.
            post {
                if (!isTrustedPage()) return@post
                interactable?.close()
            }
        }

        @JavascriptInterface
        fun userOpenWelneLia(paramsString: String) {
            // The raw page string goes to openExternalLink unchanged.
            post {
                if (!isTrustedPage()) return@post
                interactable?.openExternalLink(paramsString)
            }
        }

        @JavascriptInterface
        fun openCouponSelector(paramsString: String) {
            // The raw string goes to showError unchanged.
            post {
                if (!isTrustedPage()) return@post
                interactable?.showError(paramsString)
            }
        }

        @JavascriptInterface
        fun userOpenPaymentOptionSelector(paramsString: String) {
            // The raw string goes to setTitleText unchanged.
            post {
                if (!isTrustedPage()) return@post
                interactable?.setTitleText(paramsString)
            }
        }

        @JavascriptInterface
        fun userOpenPaymentProfileReverification(paramsString: String) {
            // The page-supplied string goes to the contract's loadUrl, not to the WebView.
            post {
                if (!isTrustedPage()) return@post
                interactable?.loadUrl(paramsString)
            }
        }

        @JavascriptInterface
        fun clearBrowserHistory(paramsString: String) {
            post {
                // The back button is hidden immediately; it reappears on a later history update
                // once canGoBack is true.
                if (!isTrustedPage()) return@post
                webView.clearHistory()
                backButton.setInvisible()
            }
        }

        @JavascriptInterface
        fun closeInAppBrowser() {
            // Takes no argument; it only clears the loading state through the contract.
            post {
                if (!isTrustedPage()) return@post
                interactable?.setLoading(false)
            }
        }

        @JavascriptInterface
        fun returnEximbayResponse(paramsString: String) {
            // The raw string goes to showTitle unchanged.
            post {
                if (!isTrustedPage()) return@post
                interactable?.showTitle(paramsString)
            }
        }
    }
}
