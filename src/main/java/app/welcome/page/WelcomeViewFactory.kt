/*
 * Builds the welcome view by inflating its layout without attaching it to the container. Component
 * supplies the close listener on top of the map view dependencies. ViewDependencies adds an inject
 * method for WelcomeState.
 */
package app.welcome.page

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.welcome_page_v3.WelcomePageV3View

class WelcomeViewFactory(component: WelcomeViewFactory.Component) : ViewBuilder<WelcomePageV3View, com.uber.rib.core.Router<*, *>, WelcomeViewFactory.Component>(component) {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): WelcomePageV3View {
        // The cast throws ClassCastException if the layout root is not a WelcomePageV3View.
        return inflater.inflate(R.layout.welcome_page_v3_view, container, false) as WelcomePageV3View
    }

    object Defaults

    interface ViewDependencies : ActionableRouter {
        fun inject(presenter: WelcomeState)
    }

    interface Component : MapViewDependencies {
        fun getListener(): WelcomePresenter.Listener
    }
}
