/*
 * Row view holder for the picker lists that shows a time label. For highlighted lists it also
 * restyles the label in blue at 18 dip.
 */
package rider.cab.scheduledpicker.list

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewHolder
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R

class TimeViewHolder(view: View, val highlighted: Boolean) : LifecycleViewHolder(view) {

    val context: Context = view.context

    val timeText: TextView by viewHolderProperty(R.id.time_text)

    init {
        ListenerRegistry.notifyListeners(this)
    }

    fun setTime(time: String) {
        timeText.text = time

        // Rows that are not highlighted keep the layout's own color and size. The flag is fixed
        // for the holder's lifetime.
        if (highlighted) {
            timeText.setTextColor(ContextCompat.getColor(context, R.color.tada_blue))
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
    }
}
