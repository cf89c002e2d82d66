package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that tells its item decoration which position holds the "add favorite" row.
 */
interface ItemDecorationAdapter {
  fun isAddFavoritePosition(pos: Int, rv: RecyclerView): Boolean
}
