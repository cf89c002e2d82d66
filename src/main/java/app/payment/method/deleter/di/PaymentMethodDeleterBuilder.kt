/*
 * Builds the deleter screen's view by inflating its layout, and declares the interfaces its parent
 * and its component must satisfy. The parent only needs the map getters. The component also serves
 * as the list builder's parent, so the deleter can host a payment method list child inside its own
 * view.
 */
package app.payment.method.deleter.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.payment.method.list.presenter.PaymentMethodListBuilder.PaymentMethodListParent
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView

class PaymentMethodDeleterBuilder(
    dependency: PaymentMethodDeleterBuilder.PaymentMethodDeleterParent
) : ViewBuilder<PaymentMethodDeleterView, PaymentMethodDeleterRouter, PaymentMethodDeleterBuilder.PaymentMethodDeleterParent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): PaymentMethodDeleterView {
        // The view is inflated without being attached to the parent, and the cast fails at runtime
        // if the layout's root is not a PaymentMethodDeleterView.
        return inflater.inflate(R.layout.payment_method_deleter_view, parentViewGroup, false) as PaymentMethodDeleterView
    }

    object Module

    /** The builder's scope token, handed to the deleter's component with the other parts. */
    object Singleton

    interface PaymentMethodDeleterParent : MapViewGetters

    interface PaymentMethodDeleterComponent : ActionableRouter,
        PaymentMethodListParent
}
