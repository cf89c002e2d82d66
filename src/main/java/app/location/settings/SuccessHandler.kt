/*
 * Reports a location settings check as a Boolean without attempting any resolution. It emits true
 * when the task completed without an ApiException and false for any ApiException, including a
 * resolvable one.
 */
package app.location.settings

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter

class SuccessHandler(val resolver: SettingsResolver) : (Task<LocationSettingsResponse>, SingleEmitter<Boolean>) -> Unit {

    override fun invoke(task: Task<LocationSettingsResponse>, emitter: SingleEmitter<Boolean>) {
        @Suppress("DEPRECATION") val enabled = try {
            task.getResult(ApiException::class.java)
            true
        } catch (e: ApiException) {
            false
        }

        resolver.completeEmitter(emitter, enabled)
    }
}
