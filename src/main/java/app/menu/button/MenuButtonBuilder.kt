/*
 * Builds the menu button unit. It inflates the view and creates an interactor and a presenter that
 * share one badge state object. It hooks the view up to both, then hands them, with the app-wide
 * component and the parent's dependencies, to MenuButtonComponent, whose router provider yields
 * the router.
 */
package app.menu.button

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.api.AppComponent as RiderComponent
import f.a.a.a.a.map.MapViewDependencies
import app.rider.main.MainInteractor.DrawerController
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonRouter
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView
import dagger.internal.Preconditions

class MenuButtonBuilder(dependency: Dependencies) :
        ViewBuilder<MenuButtonView, MenuButtonRouter, MenuButtonBuilder.Dependencies>(dependency) {
    interface Component : ActionableRouter
    /**
     * Parents must supply the drawer controller along with the map view dependencies.
     */
    interface Dependencies : MapViewDependencies {
        val menuController: DrawerController
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?) =
            inflater.inflate(R.layout.menu_button_view, parentViewGroup, false) as MenuButtonView

    fun build(parentViewGroup: ViewGroup): MenuButtonRouter {
        val view = createView(parentViewGroup)
        val interactor = MenuButtonInteractor()
        // Reading interactor.presenting here creates the lazy state, so the presenter and the
        // interactor hold the same instance.
        val presenter = MenuButtonPresenter(interactor.presenting)
        view.presenter = presenter
        // This is a lambda, so each call checks the interactor's state at that moment, not once at
        // build time.
        view.interactableDelegate = { interactor.getIfActive() }

        val appComponent = RiderApplication.appComponent()
        // Each check throws IllegalStateException if its value is null, before anything reaches
        // the component.
        Preconditions.checkBuilderRequirement(appComponent, RiderComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, Dependencies::class.java)
        Preconditions.checkBuilderRequirement(interactor, MenuButtonInteractor::class.java)
        Preconditions.checkBuilderRequirement(presenter, MenuButtonPresenter::class.java)
        Preconditions.checkBuilderRequirement(view, MenuButtonView::class.java)
        return MenuButtonComponent(
                appComponent,
                dependency,
                interactor,
                presenter,
                view).routerProvider.get()
    }
}
