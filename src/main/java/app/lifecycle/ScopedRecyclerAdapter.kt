package app.lifecycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers

/**
 * An adapter that loads its items through a diffing pager.
 */
abstract class ScopedRecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder>

/**
 * @param diffCallback used to calculate diff when the list of items change
 */
constructor(
        diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pager: AsyncPagingDataDiffer<T> = AsyncPagingDataDiffer(
            diffCallback,
            AdapterListUpdateCallback(this),
            Dispatchers.Main,
            Dispatchers.Default
    )
    private var attachListener: View.OnAttachStateChangeListener? = null

    /**
     * Records the access with the pager and returns the item at [position],
     * or null when it lies outside the loaded items.
     */
    fun getItem(position: Int): T? = pager.getItem(position)

    override fun getItemCount() = pager.itemCount

    /**
     * Re-sets the RecyclerView's LayoutManager whenever the RecyclerView
     * is detached from its window.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // Setting null first makes RecyclerView detach the manager; setting the same
                // instance alone does nothing.
                val layoutManager = recyclerView.layoutManager
                recyclerView.layoutManager = null
                recyclerView.layoutManager = layoutManager
            }

            override fun onViewAttachedToWindow(v: View) = Unit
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
