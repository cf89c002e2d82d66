/*
 * Intercepts WebView navigation for mailto and tel links. A mailto link starts an ACTION_SENDTO
 * intent at once, while a tel link first requests CALL_PHONE through PermissionRequester and
 * places an ACTION_CALL only when the result passes isDefaultState. Other schemes, and any link
 * whose handling throws, fall back to the default WebViewClient behavior.
 */
package app.codeform.input

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.permission.request.PermissionRequester
import app.util.isDefaultState
import org.slf4j.LoggerFactory

/**
 * tel: 링크는 권한 확인 후 전화 Intent로, mailto: 링크는 메일 Intent로 처리합니다.
 */
internal open class TelLinkWebViewClient(
        private val context: Context,
        private val permissionDispatcher: PermissionRequester
) : WebViewClient() {
    private val logger = LoggerFactory.getLogger(this::class.java)
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null) {
            return false
        }
        //  tel / mailto 등에 대한 처리를 제공하도록 합니다.

        try {
            val uri = Uri.parse(url)

            when (uri.scheme) {
                "mailto" -> {
                    context.startActivity(
                            Intent(Intent.ACTION_SENDTO, uri)
                    )
                    return true
                }
                "tel" -> {
                    permissionDispatcher.request(Manifest.permission.CALL_PHONE)
                            .subscribe { result, _ ->
                                if (result != null && result.isDefaultState()) {
                                    require(uri.scheme == "tel") { "uri must be start with 'tel:'" }
                                    context.startActivity(Intent(Intent.ACTION_CALL).also { it.data = uri })
                                }
                            }
                    // Returning true keeps the WebView from loading the link; the call itself
                    // happens later, when the permission result arrives.
                    return true
                }
                else -> {
                }
            }
        } catch (t: Throwable) {
            // A failed startActivity, such as when no app handles the intent, is logged, and the
            // link then gets default handling.
            logger.error(t.message, t)
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
