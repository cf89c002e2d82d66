package app.ride.canceled.cancelreason

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView
import com.uber.rib.core.ViewBuilder

/**
 * Builds the cancel-reason screen; InitParams carries the id of the ride the reason is reported
 * for.
 */
class CancelReasonBuilder(p0: CancelReasonBuilder.ParentComponent) :
    ViewBuilder<CancelReasonView, CancelReasonRouter, CancelReasonBuilder.ParentComponent>(p0) {

  data class InitParams(val rideId: String)

  override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?): CancelReasonView {
    /**
     * The view is not attached to the parent here, and the cast fails if the layout root is not a
     * CancelReasonView.
     */
    return inflater.inflate(R.layout.cancel_reason_view, viewGroup, false) as CancelReasonView
  }

  /**
   * The parent supplies the map view dependencies and the listener told about submit or dismiss.
   */
  interface ParentComponent : MapViewDependencies {
    fun getListener(): CancelReasonInteractor.Listener
  }

  interface CancelReasonScope : ActionableRouter
}
