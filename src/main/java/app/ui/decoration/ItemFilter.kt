package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Decides which adapter positions of the parent get a decoration.
 */
interface ItemFilter {
  fun accept(position: Int, parent: RecyclerView): Boolean
}
