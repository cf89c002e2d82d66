package app.rider.loggedout

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

interface LoggedOutRouting : ActivityStateSource {
    fun createPhoneNumberForm(regionCode: String): ActionableValueHolder<ActionableValueHolder.Value, ActivityStateSource>
    /**
     * Same as createPhoneNumberForm, but also takes a phone number.
     */
    fun createPhoneNumberFormWithCode(
        phoneNumber: String,
        regionCode: String
    ): ActionableValueHolder<ActionableValueHolder.Value, ActivityStateSource>
}
