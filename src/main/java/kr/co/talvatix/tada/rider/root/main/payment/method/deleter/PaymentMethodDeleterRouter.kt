/*
 * Routes the payment-method deleter screen. It holds a PaymentMethodListBuilder made from this
 * screen's component, so a list built from it takes its dependencies from the deleter's component.
 * This class attaches no child itself.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.deleter

import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.deleter.di.PaymentMethodDeleterInteractor
import app.payment.method.list.presenter.PaymentMethodListBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class PaymentMethodDeleterRouter(
    view: PaymentMethodDeleterView,
    interactor: PaymentMethodDeleterInteractor,
    component: PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent
) : VCNCScreenRouter<
        PaymentMethodDeleterView,
        PaymentMethodDeleterInteractor,
        PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent>(
    view,
    interactor,
    component,
    true,
) {

    val paymentMethodListBuilder = PaymentMethodListBuilder(
        component,
    )
}
