/*
 * Fills the confirm view's payment area from a pair of an optional profile and a flag that says
 * whether profiles are enabled. With the flag on, it writes the profile name, icon and card line.
 * With it off, it writes the method line and its colour. In both cases it then sets one container
 * visible and the other gone.
 */
package app.cab.confirm.di

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.getCompactPaymentName
import app.util.getPaymentProfileCardText
import app.util.setVisibleOrGone
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO.AccountType
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

/**
 * Binds the selected payment profile and its payment method to the views of [ConfirmView].
 * When profiles are disabled only the payment method is shown.
 */
class PaymentProfileBinder(
    private val view: ConfirmView
) : Function1<Pair<Optional<PaymentProfileDTO>, Boolean>, Unit> {
    override operator fun invoke(input: Pair<Optional<PaymentProfileDTO>, Boolean>) {
        val profile = input.first.value
        val isProfileEnable = input.second
        // The flag alone picks the branch; a missing profile is handled inside each branch rather
        // than skipped.
        if (isProfileEnable) {
            // Worked case: a business profile named Team gets the business format string filled
            // with Team, while no profile gets the empty placeholder.
            view.profileNameTextView.text = when (profile?.type) {
                null -> view.context.getString(R.string.common_empty_placeholder)
                AccountType.PERSONAL -> view.context.getString(R.string.payment_profile_personal)
                AccountType.BUSINESS -> view.context.getString(
                    R.string.payment_profile_business_format,
                    profile.name
                )
            }
            // Only a personal profile gets the personal icon; a business profile and a missing
            // profile both get the business icon.
            view.profileIconImageView.setImageResource(if (profile?.type == AccountType.PERSONAL) R.drawable.btn_profile_edit_personal else R.drawable.btn_profile_edit_business)
            // Tries the profile's card text first. If that is null, or there is no profile, it
            // tries the compact name of the profile's payment method, and then the empty-card
            // string.
            view.profileMethodTextView.text =
                (profile?.let { getPaymentProfileCardText(profile, view.context) }
                    ?: profile?.paymentMethod?.let { getCompactPaymentName(it, view.context) }
                    ?: kotlin.run { view.context.getString(R.string.payment_profile_item_card_empty) })
        } else {
            val methodText = profile?.paymentMethod?.let {
                getCompactPaymentName(
                    it,
                    view.context
                )
            }
            view.methodTextView.text = (methodText ?: view.context.getString(R.string.confirm_card_empty))
            // Grey 300 marks a missing method and grey 900 a present one, so the colour follows
            // the same null check as the text above.
            val methodTextViewColorRes = if (methodText == null) R.color.gray300 else R.color.gray900
            view.methodTextView.setTextColor(ContextCompat.getColor(view.context, methodTextViewColorRes))
        }
        // The two containers always get opposite flags, so the profile area and the method area
        // are never both set visible.
        view.profileContainer.setVisibleOrGone(isProfileEnable)
        view.methodContainer.setVisibleOrGone(!isProfileEnable)
    }
}

// The confirm view's payment views, under the names this binder uses.
private val ConfirmView.methodContainer: View get() = methodContainerOf
private val ConfirmView.methodTextView: TextView get() = methodTextViewOf
private val ConfirmView.profileContainer: View get() = profileContainerOf
private val ConfirmView.profileIconImageView: ImageView get() = profileIconImageViewOf
private val ConfirmView.profileNameTextView: TextView get() = profileNameTextViewOf
private val ConfirmView.profileMethodTextView: TextView get() = profileMethodTextViewOf
