/*
 * Gives a RecyclerView holder an AutoDispose scope: a BehaviorSubject holds its latest
 * HolderEvent, and subscriptions bound after BIND are disposed at RECYCLED.
 */
package app.rib.retry.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class LifecycleViewHolder(view: View) :
    RecyclerView.ViewHolder(view),
    LifecycleScopeProvider<HolderEvent> {

    val lifecycleSubject: BehaviorSubject<HolderEvent> = BehaviorSubject.create()

    override fun correspondingEvents(): CorrespondingEventsFunction<HolderEvent> {
        return LifecycleEventsFunction
    }

    /**
     * Null until the first event is pushed.
     */
    override fun peekLifecycle(): HolderEvent? = lifecycleSubject.value

    /**
     * hide() keeps callers from casting back to the subject and pushing events.
     */
    override fun lifecycle(): Observable<HolderEvent> = lifecycleSubject.hide()

    internal object LifecycleEventsFunction : CorrespondingEventsFunction<HolderEvent> {
        override fun apply(lastEvent: HolderEvent): HolderEvent {
            return when (lastEvent) {
                HolderEvent.BIND -> HolderEvent.RECYCLED
                // Scoping a subscription after RECYCLED ends it with LifecycleEndedException,
                // since no later event exists.
                HolderEvent.RECYCLED -> throw LifecycleEndedException("Already recycled!")
            }
        }
    }

    fun markRecycled() {
        // A null value, meaning no event yet, also leads to RECYCLED; repeat calls emit nothing.
        lifecycleSubject.value.apply {
            if (this != HolderEvent.RECYCLED) {
                lifecycleSubject.onNext(HolderEvent.RECYCLED)
            }
        }
    }
}
