package f.a.a.a.a.a.a.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import payment.option.list.PaymentOptionListBuilder
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidRouter
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidView

/**
 * Builds the screen for settling a failed payment; InitParams carries that payment.
 */
class UnpaidBuilder(dependencies: UnpaidBuilder.Component) :
    ViewBuilder<UnpaidView, UnpaidRouter, UnpaidBuilder.Component>(dependencies) {
    
    data class InitParams(val failedPayment: PaymentDTO?)
    
    interface Component : MapViewDependencies {
        fun listener(): UnpaidInteractor.UnpaidListener
    }
    
    interface Dependencies : ActionableRouter, PaymentOptionListBuilder.Component
    
    /**
     * The cast requires unpaid_view's root to be an UnpaidView. It is inflated without being
     * attached to the container.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): UnpaidView =
        inflater.inflate(R.layout.unpaid_view, container, false) as UnpaidView
}
