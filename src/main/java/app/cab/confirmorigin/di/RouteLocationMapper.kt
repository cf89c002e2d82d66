/*
 * Maps a route location to the text that getNameOrAddress gives for its inner location.
 */
package app.cab.confirmorigin.di

import app.util.getNameOrAddress
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.rider.root.main.RouteLocation

object RouteLocationMapper : Function<RouteLocation, String> {

    override fun apply(routeLocation: RouteLocation): String {
        return routeLocation.location.getNameOrAddress()
    }
}
