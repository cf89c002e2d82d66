package app.rib.detach

import android.view.View
import app.view.detach.DetachEvent
import app.util.removeFromParent

class DetachViewsAction(val views: List<View>) : () -> Unit {
    /**
     * Three passes, so every view sees WILL_DETACH before any detach, and DID_DETACH only after
     * all.
     */
    override fun invoke() {
        // notify of impending detach for views
        views.forEach { if (it is DetachLifecycleOwner) it.viewDetachLifecycleProvider.lifecycleSubject.onNext(DetachEvent.WILL_DETACH) }

        // detach views
        views.forEach { it.removeFromParent() }

        // notify of detach for views
        views.forEach { if (it is DetachLifecycleOwner) it.viewDetachLifecycleProvider.lifecycleSubject.onNext(DetachEvent.DID_DETACH) }
    }
}
