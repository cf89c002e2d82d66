/*
 * Router that hosts two kinds of child under the cab flow. dependencyBuilder builds the request
 * child from a RequestDestination, and cabFlowChildBuilder builds the ride child from a RideDTO.
 * Each holder starts empty and is replaced by the result of attachChild. Each attach method
 * returns early while its holder reports attached, so a call made during that time does nothing.
 */
package kr.co.talvatix.tada.rider.root.main.cab

import android.view.ViewGroup
import lib.ribs.router.holder.RouterHolder as AttachInfo
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.RequestRouter
import app.ride.request.RideRequestRouter as RideRequestRouterBuilder
import app.rider.cab.flow.CabFlowRouter
import app.rider.cab.flow.RideRequestPresenter
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.rider.root.main.ride.RideRouter
import app.ride.cancel.RideCancelBuilder

class CabRouter(
  presenter: RideRequestPresenter,
  cabFlowModule: CabFlowRouter.CabFlowModule,
  val parentViewGroup: ViewGroup
) :
  VCNCRouter<RideRequestPresenter, CabFlowRouter.CabFlowModule>(
   presenter,
   cabFlowModule,
   false
) {

  /**
   * Both builders receive the same cabFlowModule that this router was given, so the two children
   * draw on the same dependencies.
   */
  val dependencyBuilder = RideRequestRouterBuilder(cabFlowModule)
  val cabFlowChildBuilder = RideCancelBuilder(cabFlowModule)

  var requestRouterAttachInfo = AttachInfo<RequestRouter>(null)

  var rideRouterAttachInfo = AttachInfo<RideRouter>(null)


  fun attachRequest(destination: RideRequestRouterBuilder.RequestDestination) {

    if (requestRouterAttachInfo.isAttached) {
      return
    }

    // The builder creates the request interactor and wires its component.
    requestRouterAttachInfo = attachChild(
      dependencyBuilder.build(parentViewGroup, destination)
    )
  }

  /** Like attachRequest: ignored while a ride child is attached. */
  fun attachRide(ride: RideDTO) {
    if (rideRouterAttachInfo.isAttached) {
      return
    }
    rideRouterAttachInfo = attachChild(
      cabFlowChildBuilder.build(parentViewGroup, RideCancelBuilder.InitParams(ride))
    )
  }

}
