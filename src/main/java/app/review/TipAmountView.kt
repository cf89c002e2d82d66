package app.review

import android.content.Context
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.formatNumberKorean
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import androidx.core.content.ContextCompat

/**
 * A frame layout that shows one tip amount. Assigning amount rewrites the title text: zero shows
 * the tip_nothing string, and any other value is formatted and placed into the common_won string.
 * setClicked switches the text and border colors between the selected and unselected looks.
 */
class TipAmountView(context: Context) : TadaFrameLayout(context) {
    private val layoutView: TadaFrameLayout by viewPropertyFromFactory(R.id.layout)
    private val titleView: TextView by viewPropertyFromFactory(R.id.title)
    /**
     * The initial 0 goes straight into the backing field without running the setter. The title
     * therefore keeps its layout text until amount is first assigned.
     */
    var amount: Int? = 0
        set(value: Int?) {
            if (value != null) {
                // For example, 0 shows tip_nothing, while 3000 is passed through
                // formatNumberKorean and then used as the argument for common_won.
                if (value == 0) {
                    titleView.text = context.getString(R.string.tip_nothing)
                } else {
                    val formattedAmount = formatNumberKorean(value)
                    val text = context.getString(R.string.common_won, formattedAmount)
                    titleView.text = text
                }
            } else {
                // A null amount still fills common_won, but with a null argument in place of a
                // formatted number.
                val str: String? = null
                val text2 = context.getString(R.string.common_won, str)
                titleView.text = text2
            }
            // The value is stored only after the title text has been updated.
            field = value
        }

    init {
        // The layout is inflated into this view at construction, before the amount setter or
        // setClicked can reach the title or layout views.
        inflate(context, R.layout.tip_amount_view, this)
        ListenerRegistry.notifyListeners(this)
    }

    fun setClicked(clicked: Boolean) {
        // A selected tip uses tada_blue for both text and border. An unselected tip uses gray700
        // text with a gray100 border.
        val colorResId = if (clicked) R.color.tada_blue else R.color.gray700
        val color = ContextCompat.getColor(context, colorResId)
        titleView.setTextColor(color)
        val strokeColorResId = if (clicked) R.color.tada_blue else R.color.gray100
        val strokeColor = ContextCompat.getColor(context, strokeColorResId)
        layoutView.borderColor = android.content.res.ColorStateList.valueOf(strokeColor)
    }
}
