/*
 * Checks whether the device's location settings satisfy one LocationRequest and reports the
 * outcome through a Single. On subscribe it builds a settings request and asks the Play services
 * settings client bound to resolver.activity to check it.
 */
package app.location.settings

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class LocationSettingsSingle(val resolver: SettingsResolver,
                             val request: LocationRequest,
                             val handler: (Task<LocationSettingsResponse>, SingleEmitter<Boolean>) -> Unit) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {

        LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()
            .run {
                LocationServices
                    .getSettingsClient(resolver.activity)
                    .checkLocationSettings(this)
                    .addOnCompleteListener { task -> handler.invoke(task, emitter) }
            }
    }
}
