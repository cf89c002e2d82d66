/*
 * Inflates the login layout and wires a new LoginPresenter, its LoginPresentation and the view
 * into a LoginComponent, which supplies the returned LoginRouter. The presenter's LoginState is
 * handed to the presentation. The view receives the presentation and a delegate returning the
 * presenter, and the component injects the presentation. Component adds a login Listener to the
 * map dependencies. InitParams carries the Mode that decides between email and phone login.
 */
package f.a.a.a.a.a.v.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import app.inactiveuser.InactiveUserBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginRouter
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView
import com.uber.rib.core.ViewBuilder

class LoginBuilder(
    component: LoginBuilder.Component
) : ViewBuilder<LoginView, com.uber.rib.core.Router<*, *>, LoginBuilder.Component>(component) {

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginView {
        return inflater.inflate(R.layout.login_view, container, false) as LoginView
    }

    /**
     * Builds the login screen for [parentViewGroup]; the caller attaches the router and its view.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): LoginRouter {
        val view = createView(parentViewGroup)
        val presenter = LoginPresenter()
        // Reading presenter.state here triggers its lazy creation, so the presenter and the
        // presentation share one LoginState for view events and progress.
        val presentation = LoginPresentation(presenter.state)
        val component = LoginComponent(RiderApplication.getAppComponent(), dependency, presenter, presentation, view, initParams)
        component.injectListener(presentation)
        view.presenter = presentation
        // The delegate returns the presenter object itself on every call, with no active check.
        view.interactableDelegate = { presenter }
        // The form layout's keyboard and focus helpers, as the other form builders hand them on.
        view.keyboardHeightDetector = dependency.notificationRouter
        view.focusEater = dependency.preferences
        return component.routerProvider.get()
    }

    interface Component : MapViewDependencies {
        fun loginListener(): LoginPresenter.Listener
    }

    data class InitParams(
        val mode: LoginPresenter.Mode
    )

    interface Parent : ActionableRouter, InactiveUserBuilder.ParentComponent
}
