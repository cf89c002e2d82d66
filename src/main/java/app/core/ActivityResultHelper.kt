/*
 * Turns startActivityForResult into a Single. Each request takes a new request code and waits on
 * resultSubject for the event carrying that code. The activity is launched only once the Single is
 * subscribed.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.subjects.PublishSubject

class ActivityResultHelper(val activity: Activity) {
    private var requestCounter: Int = 0
    val resultSubject = PublishSubject.create<OnActivityResultEvent>()

    /** Starts [intent] with no options or flags. */
    fun requestActivityResult(intent: Intent): Single<OnActivityResultEvent> = requestActivityResult(intent, null, 0)

    fun requestActivityResult(intent: Intent, options: Bundle?, flags: Int): Single<OnActivityResultEvent> {
        // Request codes cycle through 0..9999
        val requestCode = synchronized(this) {
            // Example: a counter of 9999 wraps to 0, and the first call ever yields 1.
            requestCounter = (requestCounter + 1) % 10000
            requestCounter
        }
        // The filter sits above doOnSubscribe, so it is in place before the activity starts and a
        // quick result is not missed. Each new subscription launches the activity again.
        val startActivityCompletable = ObservableHide<OnActivityResultEvent>(resultSubject)
            .filter(RequestCodePredicate(requestCode))
            .doOnSubscribe(StartActivityForResultConsumer(this, intent, requestCode, null))
        // firstOrError ends after the first matching event; a PublishSubject drops any events
        // pushed before the subscription.
        return startActivityCompletable.firstOrError()
    }

    /** The next request code, from the same cycle requestActivityResult draws from (1..9999, then 0). */
    fun getNextRequestCode(): Int = synchronized(this) {
        requestCounter = (requestCounter + 1) % 10000
        requestCounter
    }

    data class OnActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
}
