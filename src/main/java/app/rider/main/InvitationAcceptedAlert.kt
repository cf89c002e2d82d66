/*
 * Alert setup for an accepted invitation, with a title, a message, the invite icon and two
 * buttons.
 */
package app.rider.main

import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.R
import lambdas.InvitationCloseAction
import lambdas.InvitationCouponAction

object InvitationAcceptedAlert : (AlertDialogBuilder) -> Unit {
    override fun invoke(alert: AlertDialogBuilder) {
        alert.titleResId = R.string.main_invitation_accepted_title
        alert.messageResId = R.string.main_invitation_accepted_message
        alert.iconResId = R.drawable.bg_invitefriends_code
        // The coupon button is put in the cancel slot and runs InvitationCouponAction, while the
        // close button, set through configureButtons, runs InvitationCloseAction.
        alert.setCancelButton(R.string.main_invitation_accepted_button_coupon, InvitationCouponAction)
        alert.configureButtons(R.string.main_invitation_accepted_button_close, onClick = InvitationCloseAction)
    }
}
