/*
 * Hosts the invitation web page in a WebView and connects it to the native screen. onFinishInflate
 * configures the WebView settings and installs the Chrome client. detach then installs the
 * URL-routing WebClient, the "tada" JavaScript bridge and the toolbar back action, and subscribes
 * to the presenter's request stream, loading each Get or Post request into the WebView. The
 * lateinit fields must be assigned before detach runs, because WebClient reads
 * permissionDispatcher when it is constructed. Page events go back out through interactable, whose
 * delegate can return null.
 */
package kr.co.talvatix.tada.rider.root.main.menu.invitation

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import app.alert.AlertDialogBuilder
import app.alert.AlertDialogFactory
import app.analytics.event.logEvent
import app.codeform.input.CodeWebChromeClient
import app.codeform.input.TelLinkWebViewClient
import app.core.ActivityResultHelper
import app.core.ListenerRegistry
import app.di.FontRequestHandler
import app.di.session.AnalyticsEvent
import app.di.session.RideAnalytics
import app.invitation.InvitationActions
import app.invitation.InvitationState
import app.invitation.QueryEncoder
import app.permission.request.PermissionRequester
import app.rib.actionable.Detachable
import io.reactivex.rxjava3.kotlin.subscribeBy
import f.a.a.a.rx.SingleMainThreadMapper
import app.util.addPaddingForStatusBar
import app.util.cancelButton
import app.util.okButton
import app.util.untilDetachSingle
import java.util.Locale
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar
import app.util.viewPropertyFromFactory as viewProperty

class InvitationView : TadaConstraintLayout, Detachable {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    lateinit var presenter: InvitationState
    /**
     * Runs again on every read of interactable, so each caller sees the delegate's current result
     * rather than a value captured once.
     */
    lateinit var interactableDelegate: () -> InvitationActions?
    lateinit var permissionDispatcher: PermissionRequester
    lateinit var rxActivityStarter: ActivityResultHelper
    lateinit var alertManager: AlertDialogFactory
    lateinit var eventLogger: RideAnalytics

    private val toolbar by viewProperty<TadaToolbar>(R.id.toolbar)
    private val webView by viewProperty<WebView>(R.id.web_view)

    val interactable: InvitationActions?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skips WebView setup in the layout editor preview, so the preview can render without
        // touching the WebView.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.registerListener(this)
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            // NOTE : 웹 텍스트 사이즈 조정기능 막기
            setSupportZoom(false)
            // A fixed text zoom of 100 percent keeps the system font-size setting from scaling the
            // page.
            textZoom = 100
        }
        webView.clearHistory()
        webView.clearFormData()
        // The client is installed here, but its dialog and file-chooser methods read alertManager
        // and rxActivityStarter only when the page triggers them.
        webView.webChromeClient = ChromeClient()
    }

    override fun detach() {
        if (isInEditMode) {
            return
        }

        addPaddingForStatusBar()

        // The WebClient constructor reads permissionDispatcher, so that field must already be
        // assigned at this point.
        webView.webViewClient = WebClient()
        // Exposes JsBridge to page script as the global object tada, so the page calls
        // tada.openShareDialog(...).
        webView.addJavascriptInterface(JsBridge(), "tada")

        toolbar.navigateUpButton?.setOnClickListener {
            eventLogger.logEvent(AnalyticsEvent.INVITATION_BACK)
            interactable?.dismiss()
        }

        // Every request emitted after this point is loaded into the WebView, and untilDetachSingle
        // binds the subscription to this view.
        presenter.presenting.requestStream.hide()
            .flatMap(SingleMainThreadMapper)
            .untilDetachSingle(this)
            .subscribeBy { request ->
                when (request) {
                    is WebBrowserView.Request.Get -> {
                        logger.d("loadUrl: ${request.url}")
                        webView.loadUrl(request.url)
                    }
                    is WebBrowserView.Request.Post -> {
                        // QueryEncoder renders each param entry, and the entries are joined with
                        // &, so two entries become first&second. The result is sent as UTF-8 bytes
                        // in the POST body.
                        val postData = request.params.entries
                            .joinToString("&", transform = QueryEncoder)
                        logger.d("postUrl: ${request.url}, postData: $postData")
                        webView.postUrl(request.url, postData.toByteArray())
                    }
                }
            }
    }

    internal inner class WebClient : TelLinkWebViewClient(context, permissionDispatcher) {
        val requestInterceptor = FontRequestHandler(context)

        /**
         * Returning true stops the WebView from loading the URL itself. Only http and https return
         * false here. The app, internal and market schemes go to an activity, and any other scheme
         * goes to TelLinkWebViewClient.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            logger.d("shouldOverrideUrlLoading: url=$url")
            // Closes the screen through interactable and does nothing when it is null.
            val onActionComplete = { (interactable)?.close() }
            val uri = Uri.parse(url)

            return when (uri.scheme) {
                context.getString(R.string.scheme) -> {
                    // The authority is compared after lowercasing with the default locale. Login,
                    // signup and unpaid links close this screen before the deep link starts, and
                    // other app-scheme links leave it open.
                    when (uri.authority?.lowercase(Locale.getDefault())) {
                        context.getString(R.string.deeplink_authority_login),
                        context.getString(R.string.deeplink_authority_signup),
                        context.getString(R.string.deeplink_authority_unpaid) -> {
                            onActionComplete()
                        }
                    }
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }
                context.getString(R.string.internal_scheme) -> {
                    // Internal-scheme links always close this screen first, whatever their
                    // authority.
                    onActionComplete()
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }
                "http", "https" -> {
                    false
                }
                "market" -> {
                    // Market links open outside the app but, unlike the app schemes, leave this
                    // screen open.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                }
                else -> {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }

        /**
         * The parent client's response wins, and FontRequestHandler is consulted only when the
         * parent returns null.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? = super.shouldInterceptRequest(view, request)
            ?: requestInterceptor.intercept(request)
    }

    inner class ChromeClient : CodeWebChromeClient() {
        /**
         * Answers the page's pending file request with the URIs that FileChooserParams.parseResult
         * extracts from the activity's result code and data.
         */
        private inner class FileChooserResultHandler(
            private val callback: ValueCallback<Array<Uri>>,
        ) : (ActivityResultHelper.OnActivityResultEvent) -> Unit {
            override fun invoke(event: ActivityResultHelper.OnActivityResultEvent) {
                callback.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(event.resultCode, event.data)
                )
            }
        }

        /**
         * Builds the dialog for window.alert: a single OK button confirms the JsResult, and a null
         * message shows as empty text.
         */
        inner class JsAlertHandler(
            val message: String?,
            val result: JsResult,
        ) : (AlertDialogBuilder) -> Unit {
            override fun invoke(builder: AlertDialogBuilder) {
                builder.message = message ?: ""
                builder.okButton { result.confirm() }
                // The dialog is not cancelable, so the page's blocked alert is released through
                // the button rather than left pending by a back press or an outside tap.
                builder.cancelable = false
            }
        }

        inner class JsConfirmHandler(
            val message: String?,
            val result: JsResult,
        ) : (AlertDialogBuilder) -> Unit {
            /** The page's pending result, under the name the dialog's button actions read it by. */
            @JvmField val callback: JsResult = result

            /**
             * OK resolves window.confirm to true through confirm(), and Cancel resolves it to
             * false through cancel(). With cancelable off, one of the two must be pressed.
             */
            override fun invoke(builder: AlertDialogBuilder) {
                builder.message = message ?: ""
                builder.okButton { result.confirm() }
                builder.cancelButton { result.cancel() }
                builder.cancelable = false
            }
        }

        /**
         * Returning true tells the WebView that this client shows the alert itself, so no default
         * dialog appears. onJsConfirm below works the same way.
         */
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            val dialog = alertManager.buildDialog(JsAlertHandler(message, result)) as Dialog
            dialog.show()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            val dialog = alertManager.buildDialog(JsConfirmHandler(message, result)) as Dialog
            dialog.show()
            return true
        }

        /**
         * Returning true takes ownership of filePathCallback. Success passes the chosen URIs, and
         * any error passes null so the page's file request is still answered.
         */
        override fun onShowFileChooser(
            view: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams,
        ): Boolean {
            val intent = fileChooserParams.createIntent()
            rxActivityStarter.requestActivityResult(intent)
                .untilDetachSingle(this@InvitationView)
                .subscribeBy(
                    onSuccess = FileChooserResultHandler(filePathCallback),
                    onError = { e ->
                        if (e is ActivityNotFoundException) {
                            // Only a missing chooser app gets a toast; other errors are answered
                            // silently with null.
                            val toast = Toast.makeText(context, "Cannot open file chooser.", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        filePathCallback.onReceiveValue(null)
                    },
                )
            return true
        }
    }

    /**
     * The suppression is needed because JsBridge is reached only from JavaScript, with no Kotlin
     * caller.
     */
    @Suppress("unused")
    inner class JsBridge {
        /**
         * Runs on a WebView background thread when page script calls it, so post moves the work
         * onto the view's UI thread before interactable is touched. paramString is passed on
         * unchanged.
         */
        @JavascriptInterface
        fun openShareDialog(paramString: String) {
            post {
                interactable?.openShareDialog(paramString)
            }
        }
    }
}
