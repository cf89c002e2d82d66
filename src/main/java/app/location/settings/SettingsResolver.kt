/*
 * Completes the emitters that wait on a settings resolution dialog. At construction it subscribes
 * to the helper's activity results. For each event it looks up the emitter parked under the
 * event's request code, emits true for RESULT_OK and false for any other result code, then drops
 * that entry.
 */
package app.location.settings

import android.app.Activity
import app.core.ActivityResultHelper
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.kotlin.subscribeBy

class SettingsResolver(val activity: Activity, val rxActivityStarter: ActivityResultHelper) {

    internal val pendingEmitters = hashMapOf<Int, SingleEmitter<Boolean>>()

    init {
        rxActivityStarter.resultSubject
            .hide()
            .subscribeBy(onNext = ActivityResultListener())
    }

    private inner class ActivityResultListener : (ActivityResultHelper.OnActivityResultEvent) -> Unit {

        override fun invoke(event: ActivityResultHelper.OnActivityResultEvent) {
            pendingEmitters[event.requestCode]?.let { emitter ->
                val enabled = event.resultCode == Activity.RESULT_OK
                completeEmitter(emitter, enabled)
            }
            pendingEmitters.remove(event.requestCode)
        }
    }

    internal fun completeEmitter(emitter: SingleEmitter<Boolean>, enabled: Boolean) {
        // A disposed emitter is skipped, so a subscriber that has already gone receives nothing.
        if (!emitter.isDisposed) {
            emitter.onSuccess(enabled)
        }
    }
}
