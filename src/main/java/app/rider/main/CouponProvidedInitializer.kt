/*
 * Fills an alert dialog builder from a welcome-coupon result. It copies the title, body and image,
 * and adds an OK button that does nothing.
 */
package app.rider.main

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided

class CouponProvidedInitializer(val provided: WelcomeCouponProvided) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        // A missing title or body becomes null instead of throwing.
        builder.title = provided.messageTitle?.value
        builder.message = provided.messageBody?.value
        builder.image = provided.image
        builder.okButton(EmptyAction)
    }
}
