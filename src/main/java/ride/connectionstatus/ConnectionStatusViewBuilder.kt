/*
 * Supplies the dependencies and the view for the connection status screen.
 * ConnectionStatusDependency adds the ride state and the status stream to the map dependencies and
 * re-exposes them under getter names. inflateView creates the ConnectionStatusView from its
 * layout.
 */
package ride.connectionstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.RideRepository
import app.rib.actionable.ActionableRouter
import app.rider.api.RideStateHolder
import app.codeform.input.LoadingController
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import com.uber.rib.core.ViewBuilder

class ConnectionStatusViewBuilder(
    dependency: ConnectionStatusViewBuilder.ConnectionStatusDependency
) : ViewBuilder<View, ConnectionStatusRouter, ConnectionStatusViewBuilder.ConnectionStatusDependency>(dependency) {

    /**
     * Empty object with no members or state.
     */
    object Module

    /** The view module the component builder takes, as the ride interactor names it; it holds nothing. */
    object ViewModule

    interface ConnectionStatusDependency: MapViewDependencies {
        fun rideState(): RideRepository.RideState
        fun grpcConnectionStatusStream(): RideStateHolder

        // The values under the names the component (ConnectionStatusComponentImpl) asks for them by.
        fun getGrpcConnectionStatusStream(): RideStateHolder = grpcConnectionStatusStream()
        fun getLoadingController(): LoadingController = cameraController
    }

    interface ConnectionStatusBuilderListener: ActionableRouter

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is not yet added to it; the cast throws ClassCastException if the layout's root is not a
        // ConnectionStatusView.
        val view = inflater.inflate(R.layout.connection_status_view, parentViewGroup, false) as ConnectionStatusView
        return view
    }
}
