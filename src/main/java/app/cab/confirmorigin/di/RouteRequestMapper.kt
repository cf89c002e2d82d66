/*
 * For each route location, asks the owner's API controller for a pickup point on the initial route
 * with only its origin replaced, and wraps the answer as a Success.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteRequestMapper(
        private val owner: ConfirmOriginPresenter
) : Function<RouteLocation, Single<ConfirmOriginPresenter.PickupPointResult>> {

    override fun apply(
            routeLocation: RouteLocation
    ): Single<ConfirmOriginPresenter.PickupPointResult> {
        // copy keeps every other route field; a failing request stays a Single error, since map
        // wraps only successful results.
        return owner.apiController
                .getPickupPoint(owner.initParams.route.copy(origin = routeLocation),
                        owner.initParams.rideType)
                .map(PickupResultMapper)
    }
}
