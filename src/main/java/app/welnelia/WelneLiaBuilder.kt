package app.welnelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.review.ReviewBuilder.ReviewDependency
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.TripDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaView
import com.uber.rib.core.ViewBuilder

class WelneLiaBuilder(dependency: ParentComponent)
    : ViewBuilder<View, com.uber.rib.core.Router<*, *>, WelneLiaBuilder.ParentComponent>(dependency) {

    data class InitParams(val trip: TripDTO)

    /**
     * Builds the trip review screen for [parentViewGroup]; the caller attaches the router and its view.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): WelneLiaRouter {
        val view = createView(parentViewGroup) as WelneLiaView
        val interactor = WelneLiaInteractor()
        val presenter = PresenterHolder(interactor.bundleLazy.value)
        view.presenter = presenter
        view.interactableDelegate = { interactor }
        return WelneLiaComponent(RiderApplication.getAppComponent(), dependency, interactor, presenter, view, initParams)
            .routerProvider.get()
    }

    interface ParentComponent : MapViewDependencies {
        fun getListener(): WelneLiaInteractor.Listener
    }

    interface Component : ActionableRouter,
        ReviewDependency {
        /** Fills the trip review interactor's fields. */
        fun inject(interactor: WelneLiaInteractor)

        /** The router hands every interactor here; this scope only ever builds a WelneLiaInteractor. */
        override fun inject(interactor: com.uber.rib.core.Interactor<*, *>) = inject(interactor as WelneLiaInteractor)
    }

    /**
     * attachToRoot is false so the caller adds the view itself; the cast throws at runtime if the
     * layout's root is not a WelneLiaView.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.trip_review_view, parent, false) as WelneLiaView
}
