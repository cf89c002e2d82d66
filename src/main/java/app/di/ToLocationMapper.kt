package app.di

import app.location.settings.TimedLocation
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location

/**
 * Converts TimedLocation to the model Location for shared update streams.
 */
object ToLocationMapper :
    Function<TimedLocation, Location> {
    override fun apply(t: TimedLocation): Location {
        return Location(t.location.longitude, t.location.latitude)
    }
}
