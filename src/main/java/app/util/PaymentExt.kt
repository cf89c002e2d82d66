@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ride.fee.PaymentSource
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RidePaymentMethodDTO
import payment.option.PaymentOption
import payment.option.PaymentOptionId
import payment.option.PaymentOptionType

// Payment profiles

/** True when no profile is a business one (an empty list counts as personal only). */
fun List<*>.hasOnlyPersonalProfile(): Boolean =
    all { (it as PaymentProfileDTO).type != PaymentProfileDTO.AccountType.BUSINESS }

fun isActive(profile: PaymentProfileDTO): Boolean = profile.status == PaymentProfileDTO.ProfileStatus.ACTIVE

val PaymentProfileDTO.isActive: Boolean
    @JvmName("isActiveProfile") get() = isActive(this)

fun PaymentProfileDTO.AccountType.getPaymentProfileName(context: Context): String = when (this) {
    PaymentProfileDTO.AccountType.PERSONAL -> context.getString(R.string.payment_profile_personal)
    PaymentProfileDTO.AccountType.BUSINESS -> context.getString(R.string.common_payment_profile)
}

/** The edit icon of a profile of this type; none where the profile can't be edited. */
fun getProfileEditIcon(type: PaymentProfileDTO.AccountType, context: Context, editable: Boolean): Drawable? =
    if (!editable) null
    else ContextCompat.getDrawable(
        context,
        when (type) {
            PaymentProfileDTO.AccountType.PERSONAL -> R.drawable.btn_profile_edit_personal
            PaymentProfileDTO.AccountType.BUSINESS -> R.drawable.btn_profile_edit_business
        }
    )

/** Why the profile's card can't pay, or null when it can. */
fun PaymentProfileDTO.getPaymentProfileCardText(context: Context): String? {
    val method = paymentMethod ?: return context.getString(R.string.payment_profile_item_card_empty)
    return method.getPaymentStatusText(context)
}

@JvmName("getPaymentProfileCardTextOf")
fun getPaymentProfileCardText(profile: PaymentProfileDTO, context: Context): String? =
    profile.getPaymentProfileCardText(context)

// Payment methods

/** The method's source by its type; null when the type or its part is missing (unknown method). */
fun PaymentMethodDTO.toPaymentMethodWrapper(): PaymentSource? = paymentSourceOf(type, card, bizCard, bizCredit)

private fun paymentSourceOf(
    type: PaymentMethodDTO.PaymentMethodType?,
    card: PaymentMethodDTO.Card?,
    bizCard: PaymentMethodDTO.BizCard?,
    bizCredit: PaymentMethodDTO.BizCredit?
): PaymentSource? = when (type) {
    PaymentMethodDTO.PaymentMethodType.CARD -> card?.let { PaymentSource.Card(it) }
    PaymentMethodDTO.PaymentMethodType.BIZ_CARD -> bizCard?.let { PaymentSource.BizCard(it) }
    PaymentMethodDTO.PaymentMethodType.BIZ_CREDIT -> bizCredit?.let { PaymentSource.BizCredit(it) }
    null -> null
}

/** Active, and for business credit with enough credit left. */
val PaymentMethodDTO.isUsable: Boolean
    get() = status == PaymentMethodDTO.PaymentMethodStatus.ACTIVE && bizCredit?.insufficientCredit != true

/** Why the method can't pay, or null when it can. */
fun PaymentMethodDTO.getPaymentStatusText(context: Context): String? = when {
    bizCredit?.insufficientCredit == true -> context.getString(R.string.payment_method_biz_credit_insufficient_msg)
    status != PaymentMethodDTO.PaymentMethodStatus.ACTIVE -> context.getString(R.string.payment_profile_method_not_active_alert_msg)
    else -> null
}

/** The card's publisher and its partial number, the hidden digits masked. */
fun PaymentMethodDTO.Card.toFormattedCardText(context: Context): String {
    val number = when (partialNumberType) {
        PaymentMethodDTO.PartialNumberType.PREFIX -> "$partialNumber****"
        else -> "****$partialNumber"
    }
    return "$publisher $number"
}

fun PaymentMethodDTO.getCardSummaryText(context: Context): String =
    card?.toFormattedCardText(context) ?: context.getString(R.string.common_payment_method)

@JvmName("getCardSummaryTextOf")
fun getCardSummaryText(method: PaymentMethodDTO, context: Context): String = method.getCardSummaryText(context)

/** Short name of the method: the card publisher, else the generic payment-method label. */
fun getCompactPaymentName(method: PaymentMethodDTO, context: Context): String =
    method.card?.publisher ?: context.getString(R.string.common_payment_method)

fun RidePaymentMethodDTO.getRidePaymentText(context: Context): String =
    card?.toFormattedCardText(context) ?: context.getString(R.string.common_payment_method)

// Payment options

/** The id the payment option selector preselects for this option. */
fun PaymentOption.toPaymentOptionKey(): PaymentOptionId = when (this) {
    is PaymentOption.Method -> PaymentOptionId(PaymentOptionType.METHOD, method.id)
    is PaymentOption.Profile -> PaymentOptionId(PaymentOptionType.PROFILE, profile.id)
}
