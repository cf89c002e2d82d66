/*
 * Renders one payment profile as a list row. The constructor inflates the row layout into this
 * frame. bind then fills the tag, name, card summary and error texts from a PaymentProfileDTO and
 * colours them by BackgroundStyle. It then recomputes the top margins from which texts ended up
 * visible and sets the background and enabled state. bind leaves the arrow, check icon and edit
 * button alone; only the three setters change them.
 */
package app.payment.profile

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.ListenerRegistry
import app.util.dpToIntPx
import app.util.getCardSummaryText
import app.util.getPaymentProfileCardText
import app.util.getPaymentProfileName
import app.util.isActive
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaTextView

class PaymentProfileItemView(context: Context) : TadaFrameLayout(context) {
    /**
     * DIM greys out the texts and the error icon and disables the row; SELECTED and NORMAL differ
     * only in the background drawable.
     */
    enum class BackgroundStyle { DIM, SELECTED, NORMAL }

    private val shadowView: TadaFrameLayout by viewPropertyFromFactory(R.id.shadow)
    private val containerView: TadaConstraintLayout by viewPropertyFromFactory(R.id.container)
    private val profileTagTextView: TadaTextView by viewPropertyFromFactory(R.id.profile_tag)
    private val profileNameTextView: TadaTextView by viewPropertyFromFactory(R.id.profile_name)
    private val cardNameTextView: TadaTextView by viewPropertyFromFactory(R.id.card_name)
    private val cardErrorTextView: TadaTextView by viewPropertyFromFactory(R.id.card_error_msg)
    private val cardErrorIconView: TadaImageView by viewPropertyFromFactory(R.id.card_error_icon)
    private val checkIconView: TadaImageView by viewPropertyFromFactory(R.id.check_icon)
    /**
     * Unlike the other views this one is visible outside the class; it is shown only while
     * setEditCardButton holds non-null text.
     */
    val editCardButton: TadaTextView by viewPropertyFromFactory(R.id.edit_card_btn)
    private val arrowIconView: TadaImageView by viewPropertyFromFactory(R.id.arrow_icon)

    init {
        // attachToRoot is true, so the layout's views become children of this frame and the view
        // properties above resolve against it.
        LayoutInflater.from(context).inflate(R.layout.payment_profile_item_view, this, true)
        ListenerRegistry.notifyListeners(this)

        // Lets children draw outside their bounds and into the 5dp top and bottom padding set
        // below.
        clipChildren = false
        clipToPadding = false
        setPadding(0, context.dpToIntPx(5), 0, context.dpToIntPx(5))
    }

    fun bind(
        dto: PaymentProfileDTO,
        backgroundStyle: BackgroundStyle,
    ) {
        val dim = backgroundStyle == BackgroundStyle.DIM

        // Set profile tag.
        profileTagTextView.setBackgroundColor(ContextCompat.getColor(context,
            when {
                dim -> R.color.gray400
                dto.type == PaymentProfileDTO.AccountType.BUSINESS -> R.color.tada_business_tag
                dto.type == PaymentProfileDTO.AccountType.PERSONAL -> R.color.tada_navy
                else -> R.color.tada_navy
            }
        ))
        // Stays null when the type is null.
        profileTagTextView.text = dto.type?.getPaymentProfileName(context)

        // Set profile name (if needed).
        val isProfileNameNeeded = dto.type != PaymentProfileDTO.AccountType.PERSONAL
        profileNameTextView.setVisibleOrGone(isProfileNameNeeded)
        profileNameTextView.text = dto.name
        profileNameTextView.setTextColor(
            ContextCompat.getColorStateList(
                context,
                if (dim) R.color.gray400
                else R.color.gray900
            )
        )

        // Set card name (if needed).
        val cardSummaryText = dto.paymentMethod?.getCardSummaryText(context)
        // Hidden when the profile has no payment method or the summary text comes back null.
        cardNameTextView.setVisibleOrGone(cardSummaryText != null)
        cardNameTextView.text = cardSummaryText
        cardNameTextView.setTextColor(ContextCompat.getColorStateList(context,
            when (backgroundStyle) {
                BackgroundStyle.DIM -> R.color.gray400
                BackgroundStyle.SELECTED -> R.color.black
                BackgroundStyle.NORMAL -> R.color.black
            }
        ))

        // Set card error message.
        val errorText = when {
            isActive(dto) -> dto.getPaymentProfileCardText(context)
            else -> context.getString(R.string.payment_profile_item_deactivated)
        }
        cardErrorTextView.text = errorText
        cardErrorTextView.setVisibleOrGone(errorText != null)
        cardErrorIconView.setVisibleOrGone(errorText != null)
        cardErrorTextView.setTextColor(ContextCompat.getColorStateList(context,
            if (dim) R.color.gray400
            else R.color.tada_red
        ))
        cardErrorIconView.setImageResource(
            if (dim) R.drawable.ic_error_16dp_gray
            else R.drawable.ic_error_16dp
        )
        // Fades the already grey icon further in the DIM style.
        cardErrorIconView.alpha = if (dim) 0.4f else 1f

        // Adjust the top margins depending on which texts are visible.
        ConstraintSet().run {
            clone(containerView)
            setMargin(
                cardNameTextView.id,
                ConstraintSet.TOP,
                if (profileNameTextView.isVisible) context.dpToIntPx(8) else context.dpToIntPx(15)
            )
            setMargin(
                cardErrorTextView.id,
                ConstraintSet.TOP,
                when {
                    cardNameTextView.isVisible -> context.dpToIntPx(2)
                    profileNameTextView.isVisible -> context.dpToIntPx(6)
                    else -> context.dpToIntPx(17)
                }
            )
            applyTo(containerView)
        }

        // Background drawable depends on the style.
        shadowView.background = this.context.getDrawable(
            when (backgroundStyle) {
                BackgroundStyle.DIM -> 2131230826
                BackgroundStyle.SELECTED -> 2131230849
                BackgroundStyle.NORMAL -> 2131230822
            }
        )
        // Only DIM disables the row.
        isEnabled = when (backgroundStyle) {
            BackgroundStyle.NORMAL -> true
            BackgroundStyle.SELECTED -> true
            BackgroundStyle.DIM -> false
        }
    }

    fun setArrowVisible(visible: Boolean) {
        arrowIconView.setVisibleOrGone(visible)
    }

    fun setCheckIconVisible(visible: Boolean) {
        checkIconView.setVisibleOrGone(visible)
    }

    /**
     * A null text hides the button; any non-null text, even an empty one, shows it.
     */
    fun setEditCardButton(text: String?) {
        editCardButton.text = text
        editCardButton.setVisibleOrGone(text != null)
    }
}
