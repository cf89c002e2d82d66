/*
 * Records, per view, a Completable tied to detaching it, accepting one only while willDetachCount
 * is positive.
 */
package app.rib.detach

import android.util.Log
import android.view.View
import app.lifecycle.LifecycleEventSource
import io.reactivex.rxjava3.core.Completable

class ViewDetacher(val lifecycle: LifecycleEventSource) {

    val viewEntries = mutableMapOf<View, DetachEntry>()
    val pendingDetaches = mutableListOf<Completable>()

    var willDetachCount = 0

    fun detachView(view: View, completable: Completable) {
        // Calls made while the count is zero or negative are logged and ignored.
        if (willDetachCount <= 0) {
            Log.e("RIBAnimation", "attempt to detach view without willDetach call")
            return
        }

        // A second call for the same view replaces its earlier entry.
        viewEntries[view] = DetachEntry(completable)
    }

    class DetachEntry(val completable: Completable)
}
