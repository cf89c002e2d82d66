/*
 * Spaces the location editor rows and draws a divider above the first empty favorite slot, using
 * the adapter's items. getItemOffsets picks each row's padding from its item kind. It also adds an
 * extra top gap where recent items or empty favorites begin. onDrawOver finds the on-screen child
 * at that slot through PositionMatcher and paints a thin line in the gap above it.
 */
package app.locationeditor.di

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToIntPx
import app.util.drawRectWith
import androidx.core.view.children
import kr.co.talvatix.tada.R

class LocationItemDecoration(
  private val adapter: LocationEditorAdapter,
): RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
  ) {
    (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
    // Reset first, so a view with no matching item (position -1 or out of range) keeps zero
    // offsets after the early return.
    outRect.set(0, 0, 0, 0)
    val context = view.context
    val position = parent.getChildAdapterPosition(view)
    val item = adapter.items.getOrNull(position) ?: return
    // Padding applied to both top and bottom: 3dp for an empty favorite, 5dp for a saved one, and
    // 5dp for recent or searched rows only when they have an address.
    val itemOffset = when (item) {
      is PlaceListItem.FavoriteItem -> {
        if (item.place == null) context.dpToIntPx(3)
        else context.dpToIntPx(5)
      }
      is PlaceListItem.RecentItem -> {
        if (item.place.address.isNotEmpty()) context.dpToIntPx(5) else 0
      }
      is PlaceListItem.SearchedItem -> {
        if (item.place.address.isNotEmpty()) context.dpToIntPx(5) else 0
      }
    }

    val firstRecent = adapter.items.indexOfFirst { it is PlaceListItem.RecentItem }
    // The check firstRecent > 0 skips the gap when recents open the list or are absent (-1).
    val recentItemOffset = if (firstRecent > 0 && position == firstRecent) {
      context.dpToIntPx(5)
    } else 0

    val firstAddFavorite = adapter.items.indexOfFirst { it is PlaceListItem.FavoriteItem && it.place == null }
    // The 11dp gap replaces the recent gap. For example, items [saved Fav, empty Fav, Recent with
    // address] give row 1 a top of 3+11dp and row 2 a top of 5+5dp.
    val addfavoriteItemOffset = if (firstAddFavorite > 0 && position == firstAddFavorite) {
      context.dpToIntPx(11)
    } else recentItemOffset

    outRect.top = itemOffset + addfavoriteItemOffset
    outRect.bottom = itemOffset
  }

  override fun onDrawOver(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
    val firstAddFavorite =
      adapter.items.indexOfFirst { it is PlaceListItem.FavoriteItem && it.place == null }
    // Same rule as the offsets: no line when there is no empty favorite or when it is the first
    // row.
    if (firstAddFavorite <= 0) return

    // Only attached children are searched, so no line is drawn while that row is scrolled off
    // screen.
    val targetView = view.children
      .filter(PositionMatcher(firstAddFavorite, view))
      .firstOrNull()

    // Divider line drawn above the first "add favorite" item.
    if (targetView != null) {
      val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(view.context, R.color.gray50)
      }

      // Drawn 6dp above the row and 1dp tall, inside its 11dp top gap, from 35dp in to the list's
      // right edge.
      val top = targetView.top - view.context.dpToIntPx(6)
      val bottom = top + view.context.dpToIntPx(1)
      canvas.drawRectWith(view.context.dpToIntPx(35), top, view.width, bottom, paint)
    }
  }

  class PositionMatcher(
    private val position: Int,
    private val recyclerView: RecyclerView
  ) : (View) -> Boolean {
    override fun invoke(view: View): Boolean  {
      // Views that this RecyclerView does not hold give -1 and never match.
      val viewPosition = recyclerView.findContainingViewHolder(view)?.layoutPosition ?: -1
      return viewPosition == position
    }
  }
}
