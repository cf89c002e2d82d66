/*
 * Immutable inputs for the confirm screen. The route is required, while the vehicle id, coupon,
 * payment profile id and business reason may be null.
 */
package rider.synovia.confirm

import app.rider.main.Route
import kr.co.talvatix.tada.rider.root.main.RideRequest

data class SynoviaConfirmInitParams(
    val route: Route,
    val vehicleId: String?,
    val coupon: RideRequest.Coupon?,
    val paymentProfileId: String?,
    val bizReason: String?
)
