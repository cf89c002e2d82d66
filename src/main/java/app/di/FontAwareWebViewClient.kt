/*
 * Extends the in-app message WebView client so requests its parent does not handle fall through to
 * FontRequestHandler, which can serve bundled fonts from raw resources.
 */
package app.di

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.appboy.models.IInAppMessage
import com.appboy.ui.inappmessage.InAppMessageWebViewClient
import com.appboy.ui.inappmessage.listeners.IInAppMessageWebViewClientListener

class FontAwareWebViewClient(
    private val context: Context,
    message: IInAppMessage,
    listener: IInAppMessageWebViewClientListener) :
        InAppMessageWebViewClient(context, message, listener) {

    private val fontHandler = FontRequestHandler(context)

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The parent client is asked first; the font handler runs only when the parent returns
        // null.
        return super.shouldInterceptRequest(view, request) ?: fontHandler.intercept(request)
    }
}
