package app.lifecycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that reports bind and recycle states to its [LifecycleViewHolder]s.
 */
abstract class LifecycleViewAdapter<VH : LifecycleViewHolder> : RecyclerView.Adapter<VH>() {

    private var attachListener: View.OnAttachStateChangeListener? = null

    /**
     * Subclasses overriding this must call super so BIND is emitted.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position)
    }

    /** The base bind step (emits BIND); subclasses' onBindViewHolder calls it as super.bind. */
    fun bind(holder: VH, position: Int) {
        holder.lifecycleSubject.onNext(ViewHolderState.BIND)
    }

    /**
     * Re-sets the RecyclerView's LayoutManager whenever the RecyclerView
     * is detached from its window.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // Setting null first makes RecyclerView detach the manager; setting the same
                // instance alone does nothing.
                val layoutManager = recyclerView.layoutManager
                recyclerView.layoutManager = null
                recyclerView.layoutManager = layoutManager
            }

            override fun onViewAttachedToWindow(v: View) = Unit
        }

        // Kept so onDetachedFromRecyclerView can remove it.
        attachListener = listener
        recyclerView.addOnAttachStateChangeListener(listener)
    }

    /**
     * Removes the listener added in [onAttachedToRecyclerView].
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachListener?.let {
            recyclerView.removeOnAttachStateChangeListener(it)
        }
        attachListener = null
    }

    override fun onViewRecycled(holder: VH) {
        // RECYCLED ends any scope that uses RecycledStateMapper.
        holder.lifecycleSubject.onNext(ViewHolderState.RECYCLED)
    }

    fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself.
        return inflater.inflate(layoutRes, parent, false)
    }

    @JvmName("inflateViewIn")
    fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View = inflateView(this, layoutRes)
}
