/*
 * Turns a TimedLocation into a MyLocation tagged GPS_USER_TRIGGERED, and carries the fromClick
 * flag given at construction into every result.
 */
package app.di

import app.location.settings.TimedLocation
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location

class LocationResultMapper(private val fromClick: Boolean) :
    Function<TimedLocation, MyLocation> {
    override fun apply(t: TimedLocation): MyLocation {
        // The model Location takes longitude first, the same order ToLocationMapper uses.
        return MyLocation(
            Location(t.location.longitude, t.location.latitude),
            MyLocation.LocationRequestType.GPS_USER_TRIGGERED,
            fromClick
        )
    }
}
