/*
 * Fills the shared sub-option row from the ride's payment method and payment profile. The title
 * and subtitle are chosen by one of three cases, and the icon comes from the profile type.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import app.util.getProfileEditIcon
import app.util.getRidePaymentText
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RidePaymentMethodDTO
import kr.co.talvatix.tada.model.RidePaymentProfileDTO
import ride.suboption.RideSubOptionSelectionView

class RidePaymentSelectionView(context: Context, attrs: AttributeSet?) :
    RideSubOptionSelectionView(context, attrs) {

    fun setContent(
        paymentMethod: RidePaymentMethodDTO?,
        paymentProfile: RidePaymentProfileDTO?,
        freeCash: Boolean
    ) {

        // A null profile or profile type gives no icon. The third argument is the inverse of
        // freeCash.
        val paymentIcon = paymentProfile?.type?.let { getProfileEditIcon(it, context, !freeCash) }
        icon = paymentIcon

        // Free cash takes priority over the profile type. The method text becomes the title and no
        // subtitle is shown.
        if (freeCash) {
            title = paymentMethod?.let { it.getRidePaymentText(context) }
            subtitle = null
        } else if (paymentProfile?.type == PaymentProfileDTO.AccountType.PERSONAL) {
            title = context.getString(R.string.payment_profile_personal)
            subtitle = paymentMethod?.let { it.getRidePaymentText(context) }
        } else {
            title = paymentProfile?.name
            subtitle = paymentMethod?.let { it.getRidePaymentText(context) }
        }
    }
}
