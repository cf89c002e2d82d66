/*
 * Routes the unpaid-fare screen by passing its view, interactor and dependencies to the screen
 * router base class, and builds a payment-option list child from the same component.
 */
package kr.co.talvatix.tada.rider.root.main.unpaid

import payment.option.list.PaymentOptionListBuilder
import f.a.a.a.a.a.a.payment.UnpaidBuilder
import f.a.a.a.a.a.a.payment.UnpaidInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class UnpaidRouter(
    view: UnpaidView,
    interactor: UnpaidInteractor,
    component: UnpaidBuilder.Dependencies
): VCNCScreenRouter<UnpaidView, UnpaidInteractor, UnpaidBuilder.Dependencies>(
    view, interactor, component, true) {
    /**
     * Created once, when the router is constructed, from the same dependency component the screen
     * uses.
     */
    val paymentRouter = PaymentOptionListBuilder(component)

    /** Closes the unpaid screen: its parent detaches it. */
    fun navigateBack() {
        close()
    }
}
