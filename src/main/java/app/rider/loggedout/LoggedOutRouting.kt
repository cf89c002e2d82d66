package app.rider.loggedout

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

interface LoggedOutRouting : ActivityStateSource {
    fun createPhoneNumberForm(preFilledEmail: String?): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
    /**
     * Opens the phone number form with a phone number that is already verified by the token.
     */
    fun createPhoneNumberFormWithCode(
        phoneNumber: String?,
        verifiedToken: String?
    ): ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
}
