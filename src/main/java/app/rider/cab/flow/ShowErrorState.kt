/*
 * Turns off loading and shows the server error message with a retry button that runs
 * RefreshAction.
 */
package app.rider.cab.flow

import kr.co.talvatix.tada.api.TadaHttpException
import app.alert.AlertDialogBuilder
import app.util.getErrorMessage
import app.util.retryButton

class ShowErrorState(
    val state: RideRequestPresenter,
    val existingRideId: String?,
    val error: Throwable
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(b: AlertDialogBuilder) {
        val error = error as TadaHttpException
        b.loading = false
        b.message = getErrorMessage(error, b.context)
        // RefreshAction reads existingRideId and state back from this object.
        b.retryButton(RefreshAction(this))
    }
}
