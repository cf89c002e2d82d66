/*
 * Fills an alert builder with the phone-not-verified message, a cancel button and an OK button.
 * Each button gets its own PhoneNotVerifiedButtonHandler instance.
 */
package app.rider.main

import app.util.cancelButton
import app.util.okButton
import kr.co.talvatix.tada.R
import app.alert.AlertDialogBuilder

internal class PhoneNotVerifiedConfigurer : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.main_phone_number_not_verified
        builder.cancelButton(PhoneNotVerifiedButtonHandler.INSTANCE_FIRST)
        builder.okButton(PhoneNotVerifiedButtonHandler.INSTANCE_SECOND)
    }

    companion object {
        val INSTANCE = PhoneNotVerifiedConfigurer()
    }
}
