/*
 * Builds a vertical, snapping time wheel the same way as the date column: an interactive column
 * and a touch-ignoring overlay share one list and stay aligned through recyclerViewInSync. Unlike
 * the date column, it starts at the middle of the adapter and maps positions back into the list
 * with a modulo. Callers call setItems before reading a selection.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.core.Observable
import app.core.ListenerRegistry
import rider.cab.scheduledpicker.list.TimeItemAdapter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import androidx.recyclerview.widget.LinearSnapHelper

class TimePickerTimeColumnView constructor(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {
    private val overlayColumn: TimePickerOverlayRecyclerView by viewPropertyFromFactory(R.id.overlay_column)
    private val column: TimePickerRecyclerView by viewPropertyFromFactory(R.id.column)

    val isIdle: Boolean
        get() = column.isIdle

    init {
        LayoutInflater.from(context).inflate(R.layout.time_picker_column_view, this, true)
        ListenerRegistry.notifyListeners(this)

        // Separate snap helpers make each column settle on a whole item after a fling.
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

    fun setItems(dates: List<Pair<String, Long>>, scrollToStart: Boolean) {
        val timeItemAdapter = TimeItemAdapter(false).apply {
            this.dates = dates
            notifyDataSetChanged()
        }
        column.adapter = timeItemAdapter

        val overlayTimeAdapter = TimeItemAdapter(true).apply {
            this.dates = dates
            notifyDataSetChanged()
        }
        overlayColumn.adapter = overlayTimeAdapter

        column.recyclerViewInSync = overlayColumn

        // Starts in the middle so the wheel can be scrolled both up and down.
        scrollToCenter(0)
    }

    /**
     * offset is counted from the middle of the adapter's item count. For example, 96 items with
     * offset -2 scroll to position 46. Does nothing before an adapter is set.
     */
    fun scrollToCenter(offset: Int) {
        column.adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            column.scrollToPosition(itemCount / 2 + offset)
        }
    }

    fun getCurrentSelection(): Long {
        // Positions wrap around the item list.
        return (column.adapter as? TimeItemAdapter)!!.run {
            // For example, with 48 entries, position 50 maps to index 2 and position 47 to index
            // 47. Throws if no TimeItemAdapter is set, and throws ArithmeticException if the list
            // is empty.
            this.dates[column.getCurrentSelection() % this.dates.size].second
        }
    }

    /**
     * Emits once for each column scroll-state change; pair it with isIdle to detect when the wheel
     * has settled.
     */
    fun getOnStateChanged(): Observable<Unit> {
        return column.onStateChanged.hide()
    }
}
