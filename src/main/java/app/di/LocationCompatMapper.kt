package app.di

import android.location.Location
import app.location.settings.TimedLocation
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps a platform Location in TimedLocation for the update stream.
 */
object LocationCompatMapper :
    Function<Location, TimedLocation> {
    override fun apply(t: Location): TimedLocation {
        return TimedLocation(t)
    }
}
