/*
 * Shows the screen confirming the email is verified. It inflates its own layout and exposes a
 * single action button, which the parent view wires to onVerified.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.verify

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout

/**
 * The email has been verified.
 */
class BusinessPaymentProfileVerifiedView(
        context: Context,
        attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {
    val actionButton: TadaButton by viewPropertyFromFactory(R.id.action)

    init {
        // Must inflate first, because actionButton is looked up by id in this layout.
        ViewGroup.inflate(getContext(), R.layout.business_payment_profile_verified_view, this)
        ListenerRegistry.notifyListeners(this)
    }
}
