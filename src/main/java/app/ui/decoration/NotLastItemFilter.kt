/*
 * Rejects only the last adapter position; with no adapter it compares against -1.
 */
package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

class NotLastItemFilter : ItemFilter {
  override fun accept(position: Int, parent: RecyclerView): Boolean {
    return position != (parent.adapter?.itemCount ?: 0) - 1
  }
}
