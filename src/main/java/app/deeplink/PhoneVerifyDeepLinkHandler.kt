/*
 * Carries a phone number and a verification token from the link into the phone-number form reached
 * from the root's rideStatus item.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract as RootActionableItem

class PhoneVerifyDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {

    override fun parseModel(intent: Intent): DeepLinkModel {
        val data = requireNotNull(intent.data) { "data must not be null." }
        // Either parameter may be absent, and nulls pass through unchecked to
        // createPhoneNumberFormWithCode; neither value is validated here.
        val phoneNumber = data.getQueryParameter("phoneNumber")
        val verifiedPhoneNumberToken = data.getQueryParameter("verifiedPhoneNumberToken")
        return PhoneVerifyModel(phoneNumber, verifiedPhoneNumberToken)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as PhoneVerifyModel
        return rootActionableItem.rideStatus
                .flatMapValue { _, loggedOutActionableItem ->
                    loggedOutActionableItem.createPhoneNumberFormWithCode(model.phoneNumber,
                            model.verifiedPhoneNumberToken)
                }
    }

    /**
     * Not a data class, so two models with equal fields are unequal, and toString shows no fields.
     */
    class PhoneVerifyModel(val phoneNumber: String?,
                           val verifiedPhoneNumberToken: String?): DeepLinkModel
}
