package f.a.a.a.a.a.a.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import payment.option.list.PaymentOptionListBuilder
import payment.option.list.PaymentOptionListInteractor
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.rider.RiderApplication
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

        /** The call the unpaid component makes for the listener above. */
        fun getUnpaidListener(): UnpaidInteractor.UnpaidListener = listener()
    }
    
    interface Dependencies : ActionableRouter, PaymentOptionListBuilder.Component {
        /** The form the unpaid component writes; the option list's listener is read from it. */
        fun getListener3(): PaymentOptionListInteractor.Listener

        override val listener: PaymentOptionListInteractor.Listener get() = getListener3()
    }

    /**
     * Makes the view, the interactor and its presenter and wires them through the component; the
     * view is not added to [parentViewGroup] here.
     */
    fun buildRouter(parentViewGroup: ViewGroup, initParams: InitParams): UnpaidRouter {
        val view = createView(parentViewGroup)
        val interactor = UnpaidInteractor()
        val presenter = QuataTixContext(interactor.presenting)
        view.presenter = presenter
        view.interactableDelegate = interactor::getIfActive
        val component = UnpaidComponent.Builder()
            .create(RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams)
        // The presenter is made outside the graph, so its fields are filled once the component exists.
        component.injectStateFields(presenter)
        return component.routerProvider.get()
    }
    
    /**
     * The cast requires unpaid_view's root to be an UnpaidView. It is inflated without being
     * attached to the container.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): UnpaidView =
        inflater.inflate(R.layout.unpaid_view, container, false) as UnpaidView
}
