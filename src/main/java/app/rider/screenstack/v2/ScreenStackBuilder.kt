/*
 * Builds the screen stack RIB. inflateView supplies the layout, and build wires a new interactor
 * and presenter into the view before the generated component creates the router. The interactor's
 * presentingState is passed to the presenter, so both see the same instance. The component also
 * receives the app component, the parent dependency and the parent view group.
 */
package app.rider.screenstack.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapDependencies
import app.rider.root.RootBuilder
import app.webbrowser.di.WebBrowserBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackRouter
import com.uber.rib.core.ViewBuilder

class ScreenStackBuilder(
    dependency: ParentComponent
) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, ScreenStackBuilder.ParentComponent>(dependency) {

    interface Component : ActionableRouter,
        RootBuilder.ParentComponent,
        WebBrowserBuilder.WebBrowserDependency

    interface ParentComponent : MapDependencies

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false, so the caller decides where the view is added; the cast fails at
        // once if the layout root is not a ScreenStackView.
        return inflater.inflate(R.layout.screen_stack_view, parent, false) as ScreenStackView
    }

    /**
     * Builds the screen stack RIB: its view is inflated for [parentViewGroup] but not added to it.
     */
    fun build(parentViewGroup: ViewGroup): ScreenStackRouter {
        val view = createView(parentViewGroup) as ScreenStackView
        val interactor = ScreenStackInteractor()
        val presenter = ScreenStackPresenter(interactor.presentingState)
        view.presenter = presenter
        view.interactable = interactor
        return ScreenStackComponent(
            RiderApplication.appComponent(),
            dependency,
            interactor,
            presenter,
            parentViewGroup,
            view
        ).routerProvider.get()
    }
}
