/*
 * Adapter for the date labels of the scheduled-ride picker, with one row per entry. Rows are
 * styled as highlighted or not by the flag given at construction.
 */
package rider.cab.scheduledpicker.list

import android.view.ViewGroup
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import kr.co.talvatix.tada.R

class DateItemAdapter(val highlighted: Boolean) : LifecycleViewAdapter<LifecycleViewHolder>() {

    /**
     * Each pair holds a display label and a Long value. Only the label is bound here.
     */
    var dates: List<Pair<String, Long>> = emptyList()

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return TimeViewHolder(inflateView(parent, R.layout.scheduled_ride_time_picker_date_item_view), highlighted)
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        check(holder is TimeViewHolder)
        // Rows never exceed the list size, so the modulo leaves the position as it is.
        holder.setTime(dates[position % dates.size].first)
    }
}
