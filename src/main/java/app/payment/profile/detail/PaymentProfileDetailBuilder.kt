/*
 * Builds the payment profile detail screen: inflates its view from layout and declares the
 * dependencies its parent and child scopes must supply. InitParams carries the profile to show and
 * whether to open with a newly-created alert.
 */
package app.payment.profile.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.detail.PaymentProfileDetailView
import com.uber.rib.core.ViewBuilder

class PaymentProfileDetailBuilder(parentComponent: ParentComponent) : ViewBuilder<PaymentProfileDetailView, PaymentProfileDetailRouter, PaymentProfileDetailBuilder.ParentComponent>(parentComponent) {

    interface ParentComponent : MapViewDependencies

    interface Component : ActionableRouter, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency


    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): PaymentProfileDetailView {
        // Passing false keeps the inflated view detached, so it is attached to the hierarchy later
        // rather than added to group here.
        return inflater.inflate(R.layout.payment_profile_detail_view, group, false) as PaymentProfileDetailView
    }

    /**
     * Read by the interactor on activation; when showNewProfileAlert is true, a dialog appears
     * whose OK button opens the payment option selector.
     */
    data class InitParams(val profile: PaymentProfileDTO, val showNewProfileAlert: Boolean)

    /** Inflates the detail view for [parentViewGroup] without adding it. */
    fun build(parentViewGroup: ViewGroup): PaymentProfileDetailView = createView(parentViewGroup)
}
