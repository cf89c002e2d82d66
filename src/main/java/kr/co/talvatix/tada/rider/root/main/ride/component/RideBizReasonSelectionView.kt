/*
 * Shows the entered business-expense reason in one row, or a placeholder in a dimmer colour when
 * no reason is given. It also exposes the row's action button for callers.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.routeview.ButtonTextBinding
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout

class RideBizReasonSelectionView(context: Context, attrs: AttributeSet?) :
    TadaLinearLayout(context, attrs) {

    val binding: ButtonTextBinding

    init {
        inflate(context, R.layout.ride_biz_reason_selection_view, this)
        binding = ButtonTextBinding.bind(this)
    }


    /**
     * Callers attach their own click handling to this button, because the view sets none itself.
     */
    val editButton: View get() = binding.actionButton

    fun setContent(bizExpenseReason: String?) {
        // A null reason and an empty reason are treated the same. Both show the not-entered string
        // in gray700. Any other text is shown as given, in black.
        binding.titleText.text = if (bizExpenseReason.isNullOrEmpty()) {
            context.getString(R.string.biz_reason_not_entered)
        } else {
            bizExpenseReason
        }
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                context,
                if (bizExpenseReason.isNullOrEmpty()) {
                    R.color.gray700
                } else {
                    R.color.black

                }
            )
        )
    }
}
