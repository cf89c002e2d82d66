package app.lifecycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import q0.a.k0

/**
 * An adapter that loads its items through a diffing pager.
 */
abstract class ScopedRecyclerAdapter

/**
 * @param diffCallback used to calculate diff when the list of items change
 */
constructor(
        diffCallback: w0.y.e.n.e<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val pager: w0.w.a<Any> = w0.w.a(
            diffCallback,
            w0.y.e.b(this),
            k0.a(),
            k0.a
    )
    private var attachListener: View.OnAttachStateChangeListener? = null

    /**
     * Records the access with the pager and returns the item at [position],
     * or null when it lies outside the loaded items.
     */
    fun getItem(position: Int): Any? {
        val pager = this.pager
        try {
            // The flag is set only for this call and cleared in finally, even if a lookup throws.
            pager.b = true
            val presenter = pager.c
            presenter.g = true
            presenter.h_3 = position
            presenter.b?.a(presenter.a_5.h(position))
            val pages = presenter.a_5
            pages.f(position)
            // With pages.c_4 = 40 and pages.b_4 = 20, position 45 reads index 5 and position 70
            // returns null.
            val index = position - pages.c_4
            return if (index >= 0 && index < pages.b_4) pages.e(index) else null
        } finally {
            pager.b = false
        }
    }

    override fun getItemCount() = pager.c.a_5.a()

    /**
     * Re-sets the RecyclerView's LayoutManager whenever the RecyclerView
     * is detached from its window.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                // Setting null first makes RecyclerView detach the manager; setting the same
                // instance alone does nothing.
                val layoutManager = recyclerView.layoutManager
                recyclerView.layoutManager = null
                recyclerView.layoutManager = layoutManager
            }

            override fun onViewAttachedToWindow(v: View?) = Unit
        }.also { recyclerView.addOnAttachStateChangeListener(it) }
    }

    /**
     * Removes the listener added in [onAttachedToRecyclerView].
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachListener?.let(recyclerView::removeOnAttachStateChangeListener)
        attachListener = null
    }

    // Every holder must be a LifecycleViewHolder, or this cast throws.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as LifecycleViewHolder).lifecycleSubject.onNext(
            ViewHolderState.RECYCLED
        )
    }

    /**
     * Stable item IDs are not supported, so this always returns [RecyclerView.NO_ID].
     */
    final override fun getItemId(position: Int) = RecyclerView.NO_ID

    fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // layout params.
        return inflater.inflate(layoutRes, parent, false)
    }
}
