/*
 * Creates and wires the terms popup screen. It inflates the view, makes the interactor and a
 * presenter over the interactor's presenting state, links the view to both, and gets the router
 * from the component graph. Callers pass InitParams, whose skipCover flag is carried on to the
 * heavy popup.
 */
package f.a.a.a.a.a.a.quatatix

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.quatatix.heavy.QuataTixHeavyBuilder
import app.terms.light.QuataTixLightBuilder
import com.uber.rib.core.ViewBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixView

class QuataTixBuilder(dependency: AvailabilityDependencies) : ViewBuilder<QuataTixView, QuataTixRouter, QuataTixBuilder.AvailabilityDependencies>(dependency) {

    interface Dependencies : ActionableRouter, QuataTixHeavyBuilder.ParentComponent, QuataTixLightBuilder.LightComponent

    interface AvailabilityDependencies : MapViewDependencies

    data class InitParams(val skipCover: Boolean)

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): QuataTixView {
        /**
         * The view is not attached to the parent here. The layout's root must be a QuataTixView,
         * or the cast fails.
         */
        return inflater.inflate(R.layout.updated_terms_view, parentViewGroup, false) as QuataTixView
    }

    fun buildRouter(parentViewGroup: ViewGroup, initParams: InitParams): QuataTixRouter {
        val interactor = QuataTixInteractor()
        // The presenter gets the interactor's presenting object, so both share one api status
        // stream.
        val presenter = QuataTixPresenter(interactor.presenting)
        val view = createView(parentViewGroup)
        view.presenter = presenter
        // The lambda runs on each use, so the view reaches the interactor only through getIfActive
        // at that moment.
        view.interactableDelegate = { interactor.getIfActive() }
        // The component gets the interactor, presenter, view and params built above, so the router
        // it provides works with these same objects.
        return QuataTixComponent(RiderApplication.appComponent, dependency, interactor, presenter, view, initParams)
            .routerProvider.get()
    }

}
