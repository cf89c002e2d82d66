/*
 * Converts an addressed location into a route location tagged with the GEOCODE source, usable as
 * an Rx map step.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation

object LocationToRoute : Function<AddressedLocation, RouteLocation> {

    override fun apply(location: AddressedLocation): RouteLocation {
        return RouteLocation(location, UserRequestRideParams.LocationSource.GEOCODE)
    }
}
