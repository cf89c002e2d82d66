package ride.pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.RideRepository.RideState
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.rib.actionable.ActionableRouter
import app.rider.api.RideStateHolder
import app.rider.main.MainInteractor.DrawerController
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import com.uber.rib.core.ViewBuilder

class PendingViewBuilder(dependency: Dependency) : ViewBuilder<View, PendingRouter, PendingViewBuilder.Dependency>(dependency) {

    /**
     * The inflated root must be a PendingView, or the cast throws. The group only supplies layout
     * params, because the view is not attached to it.
     */
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        return inflater.inflate(R.layout.pending_view, group, false).let {
            it as PendingView
        }
    }

    /**
     * Carries the ride request that the pending screen is built for.
     */
    data class InitParams(val request: RideRequest)

    /**
     * The parent must provide these in addition to the map view dependencies.
     */
    interface Dependency : MapViewDependencies {
        fun analytics(): DrawerController
        fun navigator(): MapPointerListener
        fun getRideTracker(): RideState
        fun getRouter(): PendingPresenter.Listener
        fun resourceProvider(): RideStateHolder
    }

    interface PendingViewListener : ActionableRouter, MenuButtonBuilder.Dependencies
}
