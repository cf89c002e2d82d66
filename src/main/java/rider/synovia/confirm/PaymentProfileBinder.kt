/*
 * Renders the payment section from a pair of an optional payment profile and a hasFull flag. When
 * hasFull is set, the text combines the profile type with the payment method. Otherwise only the
 * payment method is shown. Missing data shows placeholder text and raises the section's error
 * flag.
 */
package rider.synovia.confirm

import app.util.getCardSummaryText
import app.util.getProfileEditIcon
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO.AccountType.BUSINESS
import kr.co.talvatix.tada.model.PaymentProfileDTO.AccountType.PERSONAL
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

internal class PaymentProfileBinder(private val view: SynoviaConfirmView) : (Pair<Optional<PaymentProfileDTO>, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Optional<PaymentProfileDTO>, Boolean>) {
        val (profilebox, hasFull) = pair
        val profile = profilebox.value
        // The flag is reset first, so each branch only sets it on failure. Without the reset, an
        // earlier error would persist after valid data arrives.
        view.paymentSection.hasError = false
        // The icon becomes null when the profile or its type is missing.
        view.paymentSection.icon = profile?.type?.let { getProfileEditIcon(it, view.context, hasFull) }
        if (hasFull) {
            if (profile == null) {
                view.paymentSection.description = view.context.getString(R.string.common_empty_placeholder)
                view.paymentSection.hasError = true
            } else {
                val profileName = when (profile.type) {
                    BUSINESS -> view.context.getString(R.string.payment_profile_business_format, profile.name)
                    PERSONAL -> view.context.getString(R.string.payment_profile_personal)
                    // A profile with a null type still gets the placeholder as its name instead of
                    // failing.
                    null -> view.context.getString(R.string.common_empty_placeholder)
                }
                val paymentMethod = profile.paymentMethod
                val paymentMethodName = if (paymentMethod == null) {
                    // A profile without a payment method is flagged as an error but still shows
                    // its name next to the empty-card text.
                    view.paymentSection.hasError = true
                    view.context.getString(R.string.confirm_card_empty)
                } else {
                    getCardSummaryText(paymentMethod, view.context)
                }
                // For example, a business profile with a card gives "<business format with name>
                // (<card summary>)".
                view.paymentSection.description = "$profileName ($paymentMethodName)"
            }
        } else {
            // Without hasFull, the profile type is ignored, and a missing profile is treated the
            // same as a missing payment method.
            val paymentMethod = profile?.paymentMethod
            if (paymentMethod == null) {
                view.paymentSection.description = view.context.getString(R.string.confirm_card_empty)
                view.paymentSection.hasError = true
            } else {
                view.paymentSection.description = getCardSummaryText(paymentMethod, view.context)
            }
        }
    }
}
