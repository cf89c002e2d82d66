/*
 * Builds the agreement screen. It creates the view, a new interactor and a presenter built from
 * the interactor's presenting object. It links the view to the presenter and, lazily, to the
 * interactor. It then constructs the component with the app component, the parent dependency and
 * the init params, injects the presenter and returns the router. The order matters: the presenter
 * needs the interactor first, and injection needs the component.
 */
package app.quatatix.heavy.agreement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView
import com.uber.rib.core.ViewBuilder
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.rider.RiderApplication

class QuataTixAgreementBuilder(component: ParentComponent) :
  ViewBuilder<View, QuataTixAgreementRouter, QuataTixAgreementBuilder.ParentComponent>(component)
{

  override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
    // attachToRoot is false, so the view is not added to group here; the cast throws if the layout
    // root is not QuataTixAgreementView.
    return inflater.inflate(R.layout.updated_terms_agreement_view, group, false) as QuataTixAgreementView
  }

  /**
   * Builds the terms agreement: its view, interactor and presenter; the caller attaches the router.
   */
  fun build(parentViewGroup: ViewGroup, initParams: InitParams): QuataTixAgreementRouter {
    // createView goes through inflateView, so this cast holds only while that layout's root stays
    // QuataTixAgreementView.
    val view = createView(parentViewGroup) as QuataTixAgreementView
    val interactor = AgreementInteractor()
    val presenter = AgreementPresenter(interactor.presenting)
    view.presenter = presenter
    // A lambda, so getIfActive is evaluated on each call and not fixed at build time.
    view.interactableDelegate = { interactor.getIfActive() }
    val component = QuataTixAgreementComponent(RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams)
    // Runs only after the component exists, since the presenter is injected through it.
    component.injectListener(presenter)
    return component.agreementRouterProvider.get()
  }

  interface ParentComponent : MapViewDependencies {
    /**
     * Supplies the listener that receives the agreement's accepted and dismissed outcomes.
     */
    fun agreementListener(): AgreementInteractor.Listener
  }

  interface Component : ActionableRouter {

  }

  /**
   * content is nullable here, but acceptTerms needs it non-null.
   */
  data class InitParams(
    val content: UserGetQuataTixPopupContentResult?,
  )
}
