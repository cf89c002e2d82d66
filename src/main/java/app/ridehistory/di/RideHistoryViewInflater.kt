package app.ridehistory.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import app.ride.history.detail.RideHistoryDetailBuilder
import kr.co.talvatix.tada.R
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
}
