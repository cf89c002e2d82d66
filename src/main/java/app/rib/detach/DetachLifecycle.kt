package app.rib.detach

import app.view.detach.DetachEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DetachLifecycle {
    /**
     * BehaviorSubject replays the latest detach event to late subscribers and starts empty.
     */
    val lifecycleSubject: BehaviorSubject<DetachEvent> = BehaviorSubject.create()

    /** lifecycleSubject, as the map binding of a view names it. */
    val viewDetachLifecycleSubject: BehaviorSubject<DetachEvent> get() = lifecycleSubject
}
