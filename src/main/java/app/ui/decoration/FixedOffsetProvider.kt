/*
 * ItemOffsetProvider returning the same constructor offset for every position.
 */
package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

class FixedOffsetProvider(private val offset: Int) : ItemOffsetProvider {
  override fun getOffset(position: Int, parent: RecyclerView) = offset
}
