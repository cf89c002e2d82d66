/*
 * ItemFilter that accepts every position regardless of the RecyclerView.
 */
package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

class AlwaysTrueFilter : ItemFilter {
  override fun accept(position: Int, parent: RecyclerView) = true
}
