/*
 * Inflates the invitation layout and wires the view, interactor and state into a component, then
 * hands back that component's router. The view is created first. The interactor's presenting state
 * is shared through InvitationState. The view is given both that state and an indirect route to
 * the interactor before injection runs.
 */
package app.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.rib.actionable.ActionableRouter
import app.webbrowser.di.WebRequest
import com.uber.rib.core.ViewBuilder
import app.alert.AlertDialogFactory
import app.codeform.input.LoadingController
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView

class InvitationBuilder(dependency: ParentComponent) :
    ViewBuilder<InvitationView, InvitationRouter, InvitationBuilder.ParentComponent>(dependency) {

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): InvitationView =
      inflater.inflate(R.layout.invitation_view, parentViewGroup, false) as InvitationView

  data class InitParams internal constructor(val request: WebRequest?)

  interface ParentComponent : InvitationDependency

  /** What the invitation's component reads from its parent. */
  interface InvitationDependency : MapViewGetters {
  }

  interface Component : ActionableRouter

  /** The component as its generated wiring names it. */
  interface Listener : Component

  /** Builds the invitation screen for [initParams] and returns its router. */
  fun build(parentViewGroup: ViewGroup, initParams: InitParams): InvitationRouter {
    val view = createView(parentViewGroup)
    val interactor = InvitationPresenter()
    val state = InvitationState(interactor.presenting)
    view.presenter = state
    // The view reaches the interactor only through this reference, which calls getIfActive each
    // time it is invoked.
    view.interactableDelegate = InvitationPresenterGetIfActiveReference(interactor)
    val component = InvitationComponentImpl(RiderApplication.appComponent(), dependency, interactor, state, view, initParams)
    // Injection runs only after the presenter and delegate are set, and the router is taken from
    // the component last.
    component.inject(view)
    return component.routerProvider.get()
  }
}
