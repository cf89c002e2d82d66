/*
 * Rx mapping function that wraps each Android Location in a TimedLocation.
 */
package app.di

import android.location.Location
import app.location.settings.TimedLocation
import io.reactivex.rxjava3.functions.Function

object LocationToInfoMapper : Function<Location, TimedLocation> {
    override fun apply(location: Location): TimedLocation = TimedLocation(location)
}
