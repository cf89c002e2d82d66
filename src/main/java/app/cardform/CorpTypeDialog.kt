/*
 * Full-screen dialog asking whether a corporate card is shared; the chosen answer is left in
 * corporate for the caller to read after dismissal.
 */
package app.cardform

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import app.di.FullScreenDialog
import app.core.ListenerRegistry
import app.util.bindView
import kr.co.talvatix.tada.R

class CorpTypeDialog(context: Context) : FullScreenDialog(context) {
    private val action: View by bindView(R.id.action)
    private val sharedBtn: RadioButton by bindView(R.id.shared_card)
    private val backgroundOverlay: View by bindView(R.id.background_overlay)

    /**
     * Stays null when the dialog is closed by tapping the overlay; it is set only by the action
     * button, to true when the shared-card option is checked.
     */
    var corporate: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any bindView-backed view is touched, because those views come from this
        // layout.
        setContentView(R.layout.card_form_corp_type_dialog)
        ListenerRegistry.notifyListeners(this)

        backgroundOverlay.setOnClickListener { dismiss() }

        action.setOnClickListener {
            corporate = sharedBtn.isChecked
            dismiss()
        }
    }
}
