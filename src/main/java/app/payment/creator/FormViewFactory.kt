/*
 * Creates a new GlobalCardFormView from the creator screen's context on every invocation.
 */
package app.payment.creator

import app.cardform.GlobalCardFormView
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView

class FormViewFactory(private val view: PaymentMethodCreatorView) : Function0<GlobalCardFormView> {
    override fun invoke(): GlobalCardFormView {
        return GlobalCardFormView(view.context)
    }
}
