/*
 * A labelled view for one payment-method type that inflates its own layout into itself. Callers
 * set the label through typeText and switch between the active and inactive look with setActive.
 */
package kr.co.talvatix.tada.rider.root.main.payment.method.creator

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.core.ListenerRegistry
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class PaymentMethodTypeView(
    context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {

    private val typeTextView by viewPropertyFromFactory<TextView>(R.id.type_text)

    init {
        inflate(context, R.layout.payment_method_type_view, this)
        // This runs after inflation, so the child views already exist when listeners are notified.
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * The text view is updated before the field, so the label on screen always matches the stored
     * value.
     */
    var typeText: String? = null
        set(value) {
            typeTextView.text = value
            field = value
        }

    fun setActive(active: Boolean) {
        // Background drawable resources for the active and inactive states
        typeTextView.setBackgroundResource(
            if (active) 2131230849
            else 2131230822
        )
        // Active uses the bold font and gray900 text, and inactive uses the regular font and
        // gray500. Each call sets all three properties.
        typeTextView.typeface = ResourcesCompat.getFont(
            context,
            if (active) R.font.spoqa_han_sans_bold
            else R.font.spoqa_han_sans_regular
        )
        typeTextView.setTextColor(
            ContextCompat.getColorStateList(
                context,
                if (active) R.color.gray900
                else R.color.gray500
            )
        )
    }
}
