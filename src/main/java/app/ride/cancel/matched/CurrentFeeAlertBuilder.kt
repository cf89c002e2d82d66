package app.ride.cancel.matched

import app.alert.AlertDialogBuilder
import app.util.formatToKorean
import app.util.okButton
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetRideCurrentFeeResult

/**
 * Fills the current-fee popup of a ride in progress: the fee so far in won, with an OK button.
 */
class CurrentFeeAlertBuilder(private val result: UserGetRideCurrentFeeResult) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = builder.context.getString(R.string.common_won, result.currentFeeKrw.formatToKorean())
        builder.okButton()
    }
}
