/*
 * A router with no view of its own that keeps the parentViewGroup it was given. It also holds
 * builders for the payment method list and the payment profile list, both created from the same
 * parent component.
 */
package kr.co.talvatix.tada.rider.root.main.payment.option.list

import android.view.ViewGroup
import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.profile.PaymentProfileListBuilder
import kr.co.talvatix.libs.android.rib.VCNCRouter
import payment.option.list.PaymentOptionListBuilder
import payment.option.list.PaymentOptionListInteractor
import com.uber.rib.core.Router

class PaymentOptionListRouter(
    interactor: PaymentOptionListInteractor,
    component: PaymentOptionListBuilder.ParentComponent,
    val parentViewGroup: ViewGroup
) : VCNCRouter<PaymentOptionListInteractor, PaymentOptionListBuilder.ParentComponent>(interactor, component, false) {

    /**
     * Starts as null and is only a reference; nothing in this class attaches or detaches it.
     */
    var childRouter: Router<*, *>? = null

    val paymentMethodListBuilder = PaymentMethodListBuilder(component)
    val paymentProfileListBuilder = PaymentProfileListBuilder(component)
}
