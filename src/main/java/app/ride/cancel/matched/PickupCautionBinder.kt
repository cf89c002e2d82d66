/*
 * Copies the optional pickup caution's title, body and image into an alert builder, leaving each
 * null when there is no caution. The OK button then records that the caution was shown.
 */
package app.ride.cancel.matched

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RidePickupCaution

internal class PickupCautionBinder(val owner: PickupPresenter, private val caution: Optional<RidePickupCaution>) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        val source = caution.value
        builder.title = source?.title
        builder.message = source?.body
        builder.image = source?.image
        builder.okButton(EnableFlagSetter(this))
    }
}
