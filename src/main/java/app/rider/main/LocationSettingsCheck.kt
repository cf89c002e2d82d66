/*
 * Ignores the incoming Boolean and maps it to a Single that checks the device location settings
 * through LocationSettingsSingle.
 */
package app.rider.main

import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.location.settings.LocationSettingsSingle
import app.location.settings.SuccessHandler

internal class LocationSettingsCheck<T, R>(
    private val interactor: MainInteractor
) : Function<Boolean, Single<Boolean>> {
    override fun apply(t: Boolean): Single<Boolean> {
        val controller = interactor.locationSettingsController
        // The settings are checked against a high-accuracy request with a 5000 ms interval.
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5000)
        val successHandler = SuccessHandler(controller)
        // Any error from the check becomes false, so downstream gets a result instead of an error.
        return Single.create(LocationSettingsSingle(controller, locationRequest, successHandler))
            .onErrorReturnItem(false)
    }
}
