/*
 * Feeds the time column of the scheduled-ride picker. Each row's label comes from dates, with the
 * position wrapped around the list.
 */
package rider.cab.scheduledpicker.list

import android.view.ViewGroup
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import kr.co.talvatix.tada.R

class TimeItemAdapter(val highlighted: Boolean) : LifecycleViewAdapter<LifecycleViewHolder>() {

    /**
     * Each pair holds a label and a Long value. Only the label is bound.
     */
    var dates: List<Pair<String, Long>> = emptyList()

    // The list repeats so the picker can be scrolled as if it were endless.
    override fun getItemCount(): Int = dates.size * 1000

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return TimeViewHolder(inflateView(parent, R.layout.scheduled_ride_time_picker_item_view), highlighted)
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        check(holder is TimeViewHolder)
        // With 24 entries, position 30 shows entry 6. An empty list gives zero rows, so the modulo
        // is never reached.
        holder.setTime(dates[position % dates.size].first)
    }
}
