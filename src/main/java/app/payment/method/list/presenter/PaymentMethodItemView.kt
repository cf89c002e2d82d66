/*
 * Draws one payment method row. The init block inflates the row's layout into the view itself.
 * bind() then fills the card summary and status text from a PaymentMethodDTO and applies a
 * BackgroundStyle. DIM greys the texts and the icon, uses the card plan shadow and disables the
 * row. SELECTED and NORMAL only differ in the shadow they use. The list sets the check icon and
 * the delete button on their own, outside bind.
 */
package app.payment.method.list.presenter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.util.dpToIntPx
import app.util.getCardSummaryText
import app.util.getPaymentStatusText
import app.util.setVisibleOrGone
import app.util.toPaymentMethodWrapper
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.widget.TadaButton
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView
import kr.co.talvatix.tada.R

class PaymentMethodItemView(context: Context) : TadaFrameLayout(context) {

    private val shadowView: TadaFrameLayout by viewPropertyFromFactory(R.id.shadow)
    private val containerView: TadaConstraintLayout by viewPropertyFromFactory(R.id.container)
    private val cardNameTextView: TadaTextView by viewPropertyFromFactory(R.id.card_name)
    private val cardDisabledTextView: TadaTextView by viewPropertyFromFactory(R.id.card_disabled_text)
    private val cardDisabledIconView: TadaImageView by viewPropertyFromFactory(R.id.card_disabled_icon)
    val deleteButton: TadaButton by viewPropertyFromFactory(R.id.btn_delete)
    private val checkIconView: TadaImageView by viewPropertyFromFactory(R.id.check_icon)

    /**
     * Holds the style from the last bind call, and stays NORMAL until bind runs.
     */
    var backgroundStyle: BackgroundStyle = BackgroundStyle.NORMAL

    enum class BackgroundStyle { DIM, SELECTED, NORMAL }

    /**
     * The layout is inflated with attach set to true, so its children become children of this view
     * and the view properties can find them by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.payment_method_item_view, this, true)
        ListenerRegistry.notifyListeners(this)
        clipChildren = false
        clipToPadding = false
        // Adds 5dp of top and bottom padding. Clipping is turned off, so children and their
        // backgrounds can draw into that padding.
        setPadding(0, context.dpToIntPx(5), 0, context.dpToIntPx(5))
    }

    fun bind(method: PaymentMethodDTO, backgroundStyle: BackgroundStyle) {
        this.backgroundStyle = backgroundStyle

        val dimState: Boolean = backgroundStyle === BackgroundStyle.DIM

        // A dimmed row uses gray400 for the card name; SELECTED and NORMAL both use black.
        cardNameTextView.setTextColor(ContextCompat.getColor(context, if (dimState) R.color.gray400 else R.color.black))

        method.toPaymentMethodWrapper()

        cardNameTextView.text = method.getCardSummaryText(context)
        cardDisabledTextView.text = method.getPaymentStatusText(context)
        // The status icon and text are shown or hidden together. For example, a null or empty
        // status string hides both, and any non-empty text shows both.
        val hasDisabledText = !cardDisabledTextView.text.isNullOrEmpty()
        cardDisabledIconView.setVisibleOrGone(hasDisabledText)
        cardDisabledTextView.setVisibleOrGone(hasDisabledText)

        // The status text is red unless the row is dimmed, and the error icon switches to its gray
        // version to match.
        cardDisabledTextView.setTextColor(ContextCompat.getColor(context, if (dimState) R.color.gray400 else R.color.tada_red))
        cardDisabledIconView.setImageResource(if (dimState) R.drawable.ic_error_16dp_gray else R.drawable.ic_error_16dp)

        shadowView.background = context.getDrawable(
            when (backgroundStyle) {
                BackgroundStyle.DIM -> R.drawable.card_plan_shadow_shape
                BackgroundStyle.SELECTED -> R.drawable.selected_btn_shadow
                BackgroundStyle.NORMAL -> R.drawable.normal_btn_shadow
            }
        )

        // Only DIM disables the row; every other style leaves it enabled.
        isEnabled = !dimState

    }

    fun setCheckIconVisible(visible: Boolean) {
        checkIconView.setVisibleOrGone(visible)
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        deleteButton.setVisibleOrGone(visible)
    }
}
