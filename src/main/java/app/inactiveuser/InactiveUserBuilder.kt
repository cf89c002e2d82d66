/*
 * Assembles the inactive-user screen. build calls createView, which inflates the layout through
 * inflateView, then creates the interactor and a presenter holding the interactor's
 * ActivatedState, so both share one activation subject. These objects go with InitParams into
 * InactiveUserComponent, whose injectListener receives the presenter before the view gets it. The
 * view reaches the interactor through a lambda, and the router comes from the component's
 * routerProvider.
 */
package app.inactiveuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.NamedMapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserRouter
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserView
import com.uber.rib.core.ViewBuilder

class InactiveUserBuilder(parentComponent: ParentComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, InactiveUserBuilder.ParentComponent>(parentComponent) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast throws ClassCastException at inflation if the layout root is not an
        // InactiveUserView.
        return inflater.inflate(R.layout.inactive_user_view, container, false) as InactiveUserView
    }

    /**
     * Builds the inactive-user screen for [parentViewGroup]; the caller attaches the router and its view.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): InactiveUserRouter {
        val view = createView(parentViewGroup) as InactiveUserView
        val interactor = InactiveUserInteractor()
        val presenter = InactiveUserPresenter(interactor.presenting())
        val component = InactiveUserComponent(RiderApplication.getAppComponent(), dependency, interactor, presenter, view, initParams)
        component.injectListener(presenter)
        view.presenter = presenter
        view.interactableDelegate = { interactor }
        return component.routerProvider.get()
    }

    /**
     * activationToken is read by the interactor when it builds the activation request.
     */
    data class InitParams(
        val activationToken: String,
        val maskedEmail: String,
        val maskedName: String
    )

    interface ParentComponent : NamedMapViewDependencies {

    }

    interface Builder : ActionableRouter {

    }
}
