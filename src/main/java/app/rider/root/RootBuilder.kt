/*
 * RIB view builder for the root screen, which inflates root_view without attaching it to the
 * container and takes only map-view dependencies from its parent.
 */
package app.rider.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import app.rider.loggedout.LoggedOutBuilder
import app.rider.main.MainViewBuilder.MainParent
import app.welcome.page.WelcomeViewFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.RootView

class RootBuilder(dependency: ParentComponent) : com.uber.rib.core.ViewBuilder<View, com.uber.rib.core.Router<*, *>, RootBuilder.ParentComponent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast throws if the layout's root view is not a RootView.
        return inflater.inflate(R.layout.root_view, container, false) as RootView
    }

    /**
     * The child component joins the actionable router with the parent interfaces of the main,
     * logged-out and welcome builders, so one component can serve all three.
     */
    interface Component : ActionableRouter, MainParent, LoggedOutBuilder.LoggedOutBuilderParent, WelcomeViewFactory.Component

    interface ParentComponent : MapViewDependencies
}
