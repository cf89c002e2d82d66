package app.ride.cancel.matched

import app.di.MyLocation
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Requests location updates while GPS is available, as the other map screens do: high accuracy
 * every 5,000 ms through the shared update stream, nothing while GPS is off.
 */
internal class GpsSwitchMapper(private val owner: PickupPresenter) : Function<Boolean, ObservableSource<MyLocation>> {
    override fun apply(gpsAvailable: Boolean): ObservableSource<MyLocation> =
        if (gpsAvailable) {
            val request = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5_000)
            owner.locationController.getSharedLocationUpdates(request)
        } else {
            Observable.empty()
        }
}
