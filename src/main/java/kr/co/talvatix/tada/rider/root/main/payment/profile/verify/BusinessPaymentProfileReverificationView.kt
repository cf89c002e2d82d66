/*
 * Shows the prompt to verify the business email again. It inflates its own layout and exposes exit
 * and action buttons, whose clicks the parent view wires up. setViewModel only fills in the email
 * text.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView

class BusinessPaymentProfileReverificationView(
        context: Context,
        attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {
    val exitButton: View by viewPropertyFromFactory(R.id.btn_exit)
    val actionButton: TadaButton by viewPropertyFromFactory(R.id.action)

    private val emailText: TadaTextView by viewPropertyFromFactory(R.id.email_text)

    init {
        // Inflated in init so the id-based view properties below can find their child views when
        // first read.
        ViewGroup.inflate(getContext(), R.layout.business_payment_profile_reverification_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    fun setViewModel(model: ViewModel) {
        emailText.text = model.email
    }

    data class ViewModel(val email: String)
}
