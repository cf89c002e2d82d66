/*
 * Sets up a surge confirmation dialog from the surge info's popup title and body.
 */
package app.cab.confirm.di

import app.alert.AlertDialogBuilder
import app.util.noButton
import app.util.yesButton
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class SurgeInfoApplier(
    val owner: ReviewInteractor,
    val info: UserListRideEstimationsResult.Estimation.SurgeInfo
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) = builder.run {
        title = info.popupTitle; message = info.popupBody

        // Yes confirms the surge. No and a dismissal without a choice both report cancellation.
        yesButton { owner.onSurgeConfirmed(info) }

        noButton { owner.onSurgeCancelled(info) }

        onDismiss = { owner.onSurgeCancelled(info) }
    }
}
