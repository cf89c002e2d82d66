/*
 * One row of the ride fee breakdown, with a title, a value and an optional sub-value.
 */
package app.ride.history.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.routeview.RideHistoryFeeItemRowBinding
import app.util.setVisibleOrGone
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout

class RideHistoryFeeItemView (context: Context) : TadaLinearLayout(context) {
    val binding: RideHistoryFeeItemRowBinding

    init {
        // Inflating with this view as the parent attaches the row layout directly inside it.
        binding = RideHistoryFeeItemRowBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Can be called again on the same view, since every property it touches is overwritten each
     * time.
     */
    fun bindRow(title: String?, valueText: String?, subValueText: String? = null, selected: Boolean = false) {
        with (binding) {
            this.title.run {
                text = title
            }

            value.run {
                text = valueText
                // A selected row is drawn blue and bold, and any other row black and regular.
                setTextColor(ContextCompat.getColor(context, if (selected) R.color.tada_blue else R.color.black))
                typeface = ResourcesCompat.getFont(context, if (selected) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular)
            }

            subValue.run {
                text = subValueText
                // Both a null and an empty sub-value hide the sub-value view and remove it from
                // layout.
                setVisibleOrGone(!subValueText.isNullOrEmpty())
            }
        }
    }
}
