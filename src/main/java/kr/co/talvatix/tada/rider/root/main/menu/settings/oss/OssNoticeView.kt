/*
 * Shows the bundled license HTML page in a web view under a toolbar whose up button asks the
 * listener to dismiss. After inflation the view announces itself to ListenerRegistry. The detach()
 * method applies status-bar padding, wires the up button and loads the page. The
 * interactableDelegate field is lateinit, so it must be assigned before the up button is tapped.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.oss

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.settings.oss.notice.OssNoticeListener
import app.settings.oss.notice.OssNoticePresenter
import app.util.addPaddingForStatusBar
import kotlin.properties.ReadOnlyProperty
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class OssNoticeView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs),

    Detachable {

    lateinit var presenter: OssNoticePresenter

    /**
     * Called again on every read of interactable, so the listener may change between taps. A null
     * result makes the up-button tap do nothing.
     */
    lateinit var interactableDelegate: () -> OssNoticeListener?
    val interactable: OssNoticeListener? get() = interactableDelegate()

    private val toolbarDelegate: Lazy<TadaToolbar> = viewPropertyFromFactory(R.id.toolbar)
    val toolbar by toolbarDelegate
    private val webViewDelegate: Lazy<WebView> = viewPropertyFromFactory(R.id.web_view)
    val webView by webViewDelegate

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout editor's preview skips the registry call, so only real runtime inflation is
        // announced.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()

        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.dismiss()
        }

        // JavaScript is switched on before the page loads, so any scripts in the bundled HTML run.
        webView.settings.javaScriptEnabled = true
        // HTML파일 WebView에 로드
        webView.loadUrl("file:///android_asset/license_generated.html")
    }
}
