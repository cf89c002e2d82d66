/*
 * Shows the business reason entered for a ride, with a gray not-entered message when it is
 * missing.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.client.core.rider.base.databinding.RideHistoryBizReasonViewBinding
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RideHistoryBizReasonView(context: Context, attrs: AttributeSet?) : TadaFrameLayout(context, attrs) {
    val binding =
        RideHistoryBizReasonViewBinding.inflate(LayoutInflater.from(context), this)

    var bizReason: String? = null
        set(value) {
            field = value

            binding.bizReasonContent.text = if (value.isNullOrEmpty()) {
                getContext().getString(R.string.biz_reason_not_entered)
            } else {
                value
            }
            // Reads field, which now equals value, so null and the empty string are treated alike
            // and both show biz_reason_not_entered in gray300. Any other text, even a single
            // space, shows as entered in black.
            binding.bizReasonContent.setTextColor(
                ContextCompat.getColor(context,
                    if (field.isNullOrEmpty()) R.color.gray300 else R.color.black
                )
            )
        }
}
