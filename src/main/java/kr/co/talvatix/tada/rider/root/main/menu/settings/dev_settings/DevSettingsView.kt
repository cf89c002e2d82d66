/*
 * Developer-settings screen where the user types a URL and chooses whether to include an access
 * token, and both are sent to the listener when the open button is tapped. The URL field is
 * prefilled from the presenter's stored setting inside detach, so presenter must be assigned
 * before that call.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.dev_settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import menu.settings.devsettings.DevSettingsListener
import menu.settings.devsettings.DevSettingsModel
import app.util.addPaddingForStatusBar
import app.util.clicksWithoutLog
import app.util.selfView
import app.util.untilDetach
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaToolbar

class DevSettingsView(context: Context, attrs: AttributeSet?) : TadaConstraintLayout(context, attrs), Detachable {

    lateinit var presenter: DevSettingsModel

    /**
     * Evaluated on each access of interactable; a null result turns the toolbar and open-button
     * actions into no-ops.
     */
    lateinit var interactableDelegate: () -> DevSettingsListener?

    private val toolbar by selfView<TadaToolbar>(R.id.toolbar)
    private val urlAddressEditText by selfView<EditText>(R.id.url_address)
    private val accessTokenCheckBox by selfView<CheckBox>(R.id.access_token_checkbox)
    private val urlOpenButton by selfView<View>(R.id.url_open)

    val interactable: DevSettingsListener?
        get() = interactableDelegate()

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
    }

    override fun detach() {
        addPaddingForStatusBar()

        // Uses the stored URL when present and a built-in default otherwise; EDITABLE keeps the
        // field's text editable by the user.
        urlAddressEditText.setText(
            presenter.setting.url ?: "http://172.0.0.1:4200/dev/access-token/",
            TextView.BufferType.EDITABLE
        )

        toolbar.navigateUpButton?.setOnClickListener {
            interactable?.close()
        }

        // The text and checkbox are read at tap time, not at setup, so the latest edits are what
        // gets sent.
        urlOpenButton.clicksWithoutLog().untilDetach(this).subscribeBy {
            interactable?.openUrl(urlAddressEditText.text.toString(), accessTokenCheckBox.isChecked)
        }
    }
}
