package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * The spacing, in pixels, a decoration leaves after the item at an adapter position.
 */
interface ItemOffsetProvider {
  fun getOffset(position: Int, parent: RecyclerView): Int
}
