/*
 * Builds a vertical, snapping date wheel from two stacked RecyclerViews inflated from one layout:
 * an interactive column and a touch-ignoring overlay column, both fed the same dates. Scrolling
 * the column drags the overlay along through recyclerViewInSync. Callers call setItems first, then
 * read the chosen date's Long value and listen for scroll-state changes.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker

import app.util.dpToIntPx
import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.core.Observable
import app.core.ListenerRegistry
import rider.cab.scheduledpicker.list.DateItemAdapter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import androidx.recyclerview.widget.LinearSnapHelper

class TimePickerDateColumnView constructor(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {
    /**
     * The overlay never scrolls from touch; it moves only when the column's onScrolled repositions
     * it.
     */
    private val overlayColumn: TimePickerOverlayRecyclerView by viewPropertyFromFactory(R.id.overlay_column)
    private val column: TimePickerRecyclerView by viewPropertyFromFactory(R.id.column)

    /**
     * True only while the column's last reported scroll state was SCROLL_STATE_IDLE, and true
     * before any scrolling has happened.
     */
    val isIdle: Boolean
        get() = column.isIdle

    init {
        LayoutInflater.from(context).inflate(R.layout.time_picker_column_view, this, true)
        ListenerRegistry.notifyListeners(this)

        // Each column gets its own snap helper, so a fling comes to rest with an item snapped into
        // place rather than between two items.
        LinearSnapHelper().attachToRecyclerView(column)
        column.context.apply {
            column.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        LinearSnapHelper().attachToRecyclerView(overlayColumn)
        overlayColumn.context.apply {
            overlayColumn.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        // Keep the overlay column scrolled in step with this one.
        column.recyclerViewInSync = overlayColumn
    }

    /**
     * Each call replaces both adapters. Both get the same list, so their positions match one to
     * one, which the position-based sync in onScrolled depends on.
     */
    fun setItems(dates: List<Pair<String, Long>>, scrollToStart: Boolean) {
        val dateItemAdapter = DateItemAdapter(false).apply {
            this.dates = dates
            notifyDataSetChanged()
        }
        column.adapter = dateItemAdapter

        // The overlay adapter is built with true over the same dates.
        val overlayDateAdapter = DateItemAdapter(true).apply {
            this.dates = dates
            notifyDataSetChanged()
        }
        overlayColumn.adapter = overlayDateAdapter

        // After this, position 0 is placed 11dp above the column's top. The overlay catches up
        // when the column reports the scroll through onScrolled.
        column.recyclerViewInSync = overlayColumn

        (column.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            -this.context.dpToIntPx(11)
        )
    }

    /**
     * Returns the Long paired with the date at the column's first visible position. For example,
     * with dates [("A", 100L), ("B", 200L)] and position 1, it returns 200L. Throws if setItems
     * has not yet installed a DateItemAdapter.
     */
    fun getCurrentSelection(): Long {
        return (column.adapter as? DateItemAdapter)!!.run {
            this.dates[column.getCurrentSelection()].second
        }
    }

    /**
     * Emits once for each column scroll-state change; read isIdle on each emission to learn
     * whether scrolling stopped. hide() keeps callers from pushing values into the subject.
     */
    fun getOnStateChanged(): Observable<Unit> {
        return column.onStateChanged.hide()
    }
}
