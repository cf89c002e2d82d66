/*
 * Shows the screen saying a verification email was sent. It inflates its own layout and exposes
 * the toolbar, exit and resend controls for the parent view to wire up. The parent calls
 * setViewModel on each state update to fill in the email.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import f.a.a.a.text.BoldTextFormatter
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.widget.TadaToolbar

class BusinessPaymentProfileEmailSentView(
        context: Context,
        attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {
    val toolbar: TadaToolbar by viewPropertyFromFactory(R.id.toolbar)
    val exitButton: View by viewPropertyFromFactory(R.id.btn_exit)
    val resendButton: TadaTextView by viewPropertyFromFactory(R.id.resend)

    private val emailText: TadaTextView by viewPropertyFromFactory(R.id.email_text)

    init {
        // Inflation must come before any view property is read, because each property is looked up
        // by id inside this layout.
        ViewGroup.inflate(getContext(), R.layout.business_payment_profile_email_sent_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    fun setViewModel(model: ViewModel) {
        emailText.text = model.email
        // The resend label is rebuilt from the string resource on every setViewModel call, then
        // formatted by BoldTextFormatter.
        resendButton.text = BoldTextFormatter.formatBold(context,
                context.getString(R.string.business_payment_profile_email_sent_resend))

        // Exactly one of the two is shown. When isReverify is true, the exit button is visible and
        // the toolbar is gone; when it is false, the reverse holds.
        exitButton.setVisibleOrGone(model.isReverify)
        toolbar.setVisibleOrGone(!model.isReverify)
    }

    data class ViewModel(val email: String, val isReverify: Boolean)
}
