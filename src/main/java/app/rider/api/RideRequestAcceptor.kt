package app.rider.api

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserRequestRideResult
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RideRequest

/**
 * Takes the result of a request sent outside RideContext.requestRide (a scheduled ride): the returned
 * ride goes to the scheduled-ride store, as the user status's scheduled ride does (it becomes the
 * current ride only once it starts), and the request is logged. A result without a ride changes nothing.
 */
class RideRequestAcceptor(
    private val apiController: RideContext,
    private val request: RideRequest
) : Consumer<UserRequestRideResult> {

    override fun accept(result: UserRequestRideResult) {
        val ride = result.ride ?: return
        apiController.prefs.notificationHandler.update(ride)
        RiderApplication.appComponent().rideAnalytics().logRideRequest(ride, request.estimationInfo?.uuid)
    }
}
