/*
 * Builds the agreement RIB. It inflates the agreement layout, creates the presenter and an
 * AgreementState that shares its Presenting, wires them into a component, and returns the
 * component's router. The view gets the state as its presenter and a callback that returns the
 * presenter through getIfActive.
 */
package app.signup.agreement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.signup.SignUpBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TermsEntry
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementRouter
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement.SignUpAgreementView
import com.uber.rib.core.ViewBuilder

class AgreementRouter(
    component: AgreementRouter.ParentComponent
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, AgreementRouter.ParentComponent>(component) {

    /**
     * Builds the agreement form for [parentViewGroup]; the caller attaches the router and its view.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): SignUpAgreementRouter {
        // The cast throws if the inflated root is not a SignUpAgreementView.
        val view = createView(parentViewGroup) as SignUpAgreementView
        val interactor = AgreementPresenter()
        val state = AgreementState(interactor.presenting.value)
        val component = SignUpAgreementComponent(RiderApplication.appComponent(), dependency, interactor, state, view, initParams)
        // The state is injected before it is handed to the view as its presenter.
        component.injectPresenter(state)
        view.presenter = state
        // The view reaches the presenter only through this GetIfActiveReference, never by a direct
        // reference.
        view.interactableDelegate = GetIfActiveReference(interactor)
        return component.routerProvider.get()
    }

    data class InitParams(
        val termsList: List<TermsEntry>,
        val eventBannerText: String?
    )

    interface AgreementDependencies : ActionableRouter

    interface ParentComponent : MapViewDependencies {
        val listener: AgreementPresenter.Listener
        /**
         * The parent supplies the listener for submitted terms and a ProgressRelay named
         * initParams.
         */
        val initParams: SignUpBuilder.ProgressRelay
    }

    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // attachToRoot is false, so the inflated view is not added to viewGroup here.
        return inflater.inflate(R.layout.sign_up_agreement_view, viewGroup, false) as SignUpAgreementView
    }
}
