package app.rider.main

import kr.co.talvatix.tada.R
import app.alert.AlertDialogBuilder

internal class PhoneNotVerifiedConfigurer : (AlertDialogBuilder) -> Unit {
    /**
     * Sets the not verified message and gives each of the two buttons its own shared handler.
     */
    override fun invoke(builder: AlertDialogBuilder) {
        builder.messageResId = R.string.main_phone_number_not_verified
        d1.s.l.s(builder, PhoneNotVerifiedButtonHandler.INSTANCE_FIRST)
        d1.s.l.u1(builder, PhoneNotVerifiedButtonHandler.INSTANCE_SECOND)
    }

    companion object {
        val INSTANCE = PhoneNotVerifiedConfigurer()
    }
}
