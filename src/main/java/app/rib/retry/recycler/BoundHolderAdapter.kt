/*
 * Keeps a set of bound holders and moves each to RECYCLED when it is recycled or when the adapter
 * leaves its RecyclerView, clearing the set.
 */
package app.rib.retry.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class BoundHolderAdapter<VH : LifecycleViewHolder> : RecyclerView.Adapter<VH>() {

    val boundHolders: MutableSet<VH> = mutableSetOf()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        boundHolders.forEach { it.markRecycled() }
        boundHolders.clear()
    }

    override fun onViewRecycled(holder: VH) {
        boundHolders.remove(holder)
        holder.markRecycled()
    }
}
