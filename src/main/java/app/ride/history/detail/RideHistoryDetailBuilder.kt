/*
 * Inflates the ride history detail layout into its view for a RIB ViewBuilder whose parent must
 * supply map view dependencies.
 */
package app.ride.history.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import dialogform.DialogFormBuilder.DialogFormComponent
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView
import com.uber.rib.core.ViewBuilder

class RideHistoryDetailBuilder(parentComponent: ParentComponent) :
    ViewBuilder<RideHistoryDetailView, com.uber.rib.core.Router<*, *>, RideHistoryDetailBuilder.ParentComponent>(parentComponent) {

    interface ParentComponent : MapViewDependencies

    data class InitParams(val rideId: String)

    interface RideHistoryDetailDependencies : ActionableRouter, DialogFormComponent

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): RideHistoryDetailView {
        // Passing false leaves attaching to the caller; the cast throws at runtime unless the
        // layout's root is a RideHistoryDetailView.
        return inflater.inflate(R.layout.ride_history_detail_view, group, false) as RideHistoryDetailView
    }

}
