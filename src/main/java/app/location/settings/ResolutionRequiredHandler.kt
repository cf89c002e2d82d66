/*
 * Turns a location settings check into a Boolean and offers the user a fix when the failure can be
 * resolved. A successful check emits true. An ApiException with any status other than
 * RESOLUTION_REQUIRED emits false, as does a non-resolvable exception or a failure to launch the
 * resolution. For a resolvable failure, the emitter is parked in resolver.pendingEmitters, and
 * SettingsResolver completes it when the activity result comes back.
 */
package app.location.settings

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * @see com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED
 */
class ResolutionRequiredHandler(val resolver: SettingsResolver) : (Task<LocationSettingsResponse>, SingleEmitter<Boolean>) -> Unit {

    override fun invoke(task: Task<LocationSettingsResponse>, emitter: SingleEmitter<Boolean>) {

        @Suppress("DEPRECATION") try {
            task.getResult(ApiException::class.java)
            resolver.completeEmitter(emitter, true)
        } catch (e: ApiException) {
            if (e.statusCode != CommonStatusCodes.RESOLUTION_REQUIRED) {
                resolver.completeEmitter(emitter, false)
                return
            }

            try {
                when (e) {
                    is ResolvableApiException -> {
                        val requestCode = resolver.rxActivityStarter.getNextRequestCode()
                        // The emitter is registered before the resolution is launched, so the
                        // result routed back under this request code finds it.
                        resolver.pendingEmitters[requestCode] = emitter
                        e.startResolutionForResult(resolver.activity, requestCode)
                    }
                    else -> {
                        resolver.completeEmitter(emitter, false)
                    }
                }
            } catch (e: Exception) {
                resolver.completeEmitter(emitter, false)
            }
        }
    }
}
