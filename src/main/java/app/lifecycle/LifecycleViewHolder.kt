package app.lifecycle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A [LifecycleViewHolder] that maintains a stream of lifecycle states.
 * @param view the root View of the ViewHolder
 */

open class LifecycleViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewHolderStateSource {

    /**
     * Starts at CREATE, so currentValue is never null and new subscribers get the latest state at
     * once.
     */
    val lifecycleSubject: BehaviorSubject<ViewHolderState> = BehaviorSubject.createDefault(ViewHolderState.CREATE)



    override fun currentValue(): ViewHolderState? {
        return lifecycleSubject.value
    }

    override fun valueStream(): Observable<ViewHolderState> {
        // hide stops callers from casting back to the subject and pushing states.
        return lifecycleSubject.hide()
    }
}
