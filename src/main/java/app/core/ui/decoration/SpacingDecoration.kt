package app.core.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.AlwaysTrueFilter
import app.ui.decoration.FixedOffsetProvider
import app.ui.decoration.ItemFilter
import app.ui.decoration.ItemOffsetProvider

/**
 * Leaves a gap after each accepted item. The orientation is the gap's own: a VERTICAL gap separates
 * items laid side by side (space at their end), a HORIZONTAL gap separates stacked items (space
 * below them).
 */
class SpacingDecoration(builder: Builder) : RecyclerView.ItemDecoration() {

  enum class Orientation { VERTICAL, HORIZONTAL }

  private val orientation = builder.orientation
  private val offsetProvider = builder.offsetProvider
  private val itemFilter = builder.itemFilter

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(0, 0, 0, 0)
    val position = parent.getChildAdapterPosition(view)
    if (position == RecyclerView.NO_POSITION || !itemFilter.accept(position, parent)) return
    val offset = offsetProvider.getOffset(position, parent)
    when (orientation) {
      Orientation.VERTICAL -> outRect.right = offset
      Orientation.HORIZONTAL -> outRect.bottom = offset
    }
  }

  /** Every item by default, with no gap until an offset provider is set. */
  class Builder(val context: Context) {
    var orientation: Orientation = Orientation.HORIZONTAL
    var offsetProvider: ItemOffsetProvider = FixedOffsetProvider(0)
    var itemFilter: ItemFilter = AlwaysTrueFilter()
  }
}
