package app.ridehistory.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.ride.history.detail.RideHistoryDetailBuilder
import kr.co.talvatix.tada.R
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryView
import com.uber.rib.core.ViewBuilder

class RideHistoryViewInflater(builder: RideHistoryViewInflater.ViewComponent) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, RideHistoryViewInflater.ViewComponent>(builder) {
    interface ViewComponent : MapViewDependencies

    interface ViewListener : ActionableRouter, RideHistoryDetailBuilder.ParentComponent

    /**
     * The view is inflated without attaching it to the group. The cast fails at runtime if the
     * layout root is not a RideHistoryView.
     */
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View = inflater.inflate(
            R.layout.ride_history_view, group, false) as RideHistoryView

    /**
     * Creates the view and interactor, wires the view to the interactor's state and to the
     * interactor while it is active, then lets the component give the view its paging source and
     * supply the router.
     */
    fun build(parentViewGroup: ViewGroup): RideHistoryRouter {
        val view = createView(parentViewGroup) as RideHistoryView
        val interactor = RideHistoryInteractor()
        val presenter = RideHistoryPresentingHolder(interactor.presenting)
        view.presenter = presenter
        view.interactableDelegate = { interactor.getIfActive() }
        val component = RideHistoryComponent(RiderApplication.getAppComponent(), dependency, interactor, presenter, view, ComponentModule)
        component.injectView(view)
        return component.routerProvider.get()
    }
}
