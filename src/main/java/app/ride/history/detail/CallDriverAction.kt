/*
 * Places a phone call to the driver's virtual number from a lookup result, starting it through the
 * interactor's activity.
 */
package app.ride.history.detail

import android.content.Intent
import android.net.Uri
import app.rider.client.core.root.screens.main.menu.ridehistory.detail.RideHistoryDetailInteractor
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberResult

class CallDriverAction(
    private val interactor: RideHistoryDetailInteractor
) : (UserGetRideDriverVirtualPhoneNumberResult) -> Unit {
    override fun invoke(result: UserGetRideDriverVirtualPhoneNumberResult) {
        // ACTION_CALL dials at once, without a confirmation step, and needs the CALL_PHONE
        // permission granted.
        interactor.activity.startActivity(
            Intent(
                Intent.ACTION_CALL, Uri.parse(
                    "tel:" + result.driverVirtualPhoneNumber
                )
            )
        )
    }
}
