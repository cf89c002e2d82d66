/*
 * Assembles the business payment profile verification screen: it inflates the view, creates the
 * presenter and a view model that wraps the presenter's Presenting subjects, and wires the view to
 * both. It then passes the app component, the parent dependency, these objects and the init params
 * into a component, which supplies the router. InitParams picks the flow: Verification carries the
 * email, bizCompanyId, name and token of a new sign-up, and Reverification carries an existing
 * payment profile.
 */
package app.payment.verify.business

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationView

class BusinessPaymentProfileVerificationBuilder(dependency: BusinessPaymentProfileVerificationBuilder.Dependency) : ViewBuilder<BusinessPaymentProfileVerificationView, BusinessPaymentProfileVerificationRouter, BusinessPaymentProfileVerificationBuilder.Dependency>(dependency) {

    interface Dependency : MapViewDependencies {

        /**
         * Receives onVerified and onContinue from the presenter once the flow finishes.
         */
        val listener5: BusinessPaymentProfileVerificationPresenter.Listener
    }

    sealed class InitParams {

        data class Verification(
                val email: String,
                val bizCompanyId: String,
                val name: String,
                val token: String) : InitParams()

        data class Reverification(
                val paymentProfile: PaymentProfileDTO) : InitParams()
    }

    fun build(
        parentViewGroup: ViewGroup,
        initParams: InitParams?): BusinessPaymentProfileVerificationRouter {
        // The view is created first because the view model and the delegate below are attached to
        // it before the component is built.
        val view = createView(parentViewGroup)
        val presenter = BusinessPaymentProfileVerificationPresenter()
        val vm = VerificationViewModel(presenter.presenting)
        view.presenter = vm
        // A lambda rather than a stored reference, so getIfActive is evaluated on each call and
        // the view sees the presenter's current state at that moment.
        view.interactableDelegate = { presenter.getIfActive() }

        val component = BusinessPaymentProfileVerificationComponent(
                RiderApplication.appComponent(), dependency, presenter, vm, view, initParams)
        return component.routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): BusinessPaymentProfileVerificationView =
        inflater.inflate(R.layout.business_payment_profile_verification_view, container, false) as BusinessPaymentProfileVerificationView

    interface Interactor : ActionableRouter
}
