/*
 * Builds the canceled screen's view and declares what its parent must supply. CanceledBuildParent
 * provides map view dependencies, a listener that may be null, and RideState. CanceledViewParent
 * combines actionable routing with the cancel-reason child's parent component.
 */
package app.ride.canceled.animation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.ride.canceled.cancelreason.CancelReasonBuilder
import app.di.RideRepository.RideState
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView

class CanceledViewBuilder(parent: CanceledBuildParent) : ViewBuilder<CanceledView, CanceledRouter, CanceledViewBuilder.CanceledBuildParent>(parent) {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): CanceledView {
        // The cast requires the layout's root to be a CanceledView, or it throws; attachToRoot is
        // false, so attaching is left to the caller.
        return inflater.inflate(R.layout.canceled_view, container, false) as CanceledView
    }

    object Module

    /** The view module the component builder takes, as the ride interactor names it; it holds nothing. */
    object ViewModule

    interface CanceledBuildParent : MapViewDependencies {
        fun getListener(): CanceledInteractor.CanceledListener?

        /** getListener, as the component asks for it. */
        fun getCanceledListener(): CanceledInteractor.CanceledListener? = getListener()
        fun navigator(): RideState
    }

    interface CanceledViewParent : ActionableRouter, CancelReasonBuilder.ParentComponent {
    }
}
