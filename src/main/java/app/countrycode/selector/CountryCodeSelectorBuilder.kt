/*
 * Creates the selector's view, interactor and presenter and ties them together. It then hands
 * them, with the app component, the parent dependency and a Singleton, to
 * CountryCodeSelectorComponent, whose router provider returns the router. The parent must supply a
 * selection listener through Dependency.
 */
package app.countrycode.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorRouter
import kr.co.talvatix.tada.rider.root.logged_out.country_code_selector.CountryCodeSelectorView

class CountryCodeSelectorBuilder(
    dependency: Dependency
): ViewBuilder<CountryCodeSelectorView, CountryCodeSelectorRouter, CountryCodeSelectorBuilder.Dependency>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): CountryCodeSelectorView {
        val view = inflater.inflate(R.layout.country_code_selector_view, parentViewGroup, false)

        return view as CountryCodeSelectorView
    }

    fun build(parentViewGroup: ViewGroup, singleton: Singleton): CountryCodeSelectorRouter {
        // Inflation goes through inflateView below, which requires the layout's root to be a
        // CountryCodeSelectorView.
        val view = createView(parentViewGroup) as CountryCodeSelectorView
        val interactor = CountryCodeSelectorInteractor()
        // Reading value creates the interactor's lazy PresentingHolder. The presenter receives
        // that same instance.
        val presenter = CountryCodeSelectorPresenter(interactor.presenting.value)

        view.presenter = presenter
        // The view gets a reference to getIfActive bound to this interactor, rather than the
        // interactor itself.
        view.interactableDelegate = interactor::getIfActive

        return CountryCodeSelectorComponent(
                RiderApplication.appComponent,
                dependency,
                interactor,
                presenter,
                view,
                singleton
            ).routerProvider.get()
    }

    object Singleton

    interface ParentComponent: ActionableRouter

    interface Dependency: MapViewDependencies {
        fun getListenerBuilder(): CountryCodeSelectorInteractor.SelectionListener
    }
}
