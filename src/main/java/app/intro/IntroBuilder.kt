/*
 * Assembles the intro screen. build calls createView to inflate an IntroView, then creates the
 * interactor and wraps its RegionState in an IntroState. The view and the interactor therefore
 * share one region subject. IntroComponent receives these with InitParams. The view goes to
 * injectActivity and the state to injectListener, both before the state becomes the view's
 * presenter. The parent component exposes a RegionListener through getRegionListener.
 */
package app.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.countrycode.selector.CountryCodeSelectorBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroRouter
import kr.co.talvatix.tada.rider.root.logged_out.intro.IntroView
import com.uber.rib.core.ViewBuilder

class IntroBuilder(parentComponent: ParentComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, IntroBuilder.ParentComponent>(parentComponent) {
    data class InitParams(
        val animate: Boolean
    )

    interface ParentComponent : MapViewDependencies {

        fun getRegionListener(): IntroInteractor.RegionListener
    }

    /**
     * Builder also extends CountryCodeSelectorBuilder.Dependency, because the intro interactor
     * builds the country selector through its router.
     */
    interface Builder : ActionableRouter, CountryCodeSelectorBuilder.Dependency {

    }

    /**
     * Builds the intro screen for [parentViewGroup]; the caller attaches the router and its view.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): IntroRouter {
        val view = createView(parentViewGroup) as IntroView
        val interactor = IntroInteractor()
        val state = IntroState(interactor.presenting())
        val component = IntroComponent(RiderApplication.getAppComponent(), dependency, interactor, state, view, initParams)
        component.injectActivity(view)
        component.injectListener(state)
        view.presenter = state
        view.interactableDelegate = { interactor }
        return component.routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast throws ClassCastException at inflation if the layout root is not an IntroView.
        return inflater.inflate(R.layout.intro_view, container, false) as IntroView
    }
}
