package rider.synovia.confirm

import app.rider.api.RideContext
import app.rx.holders.InitialDataHolder
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.RideEstimation
import app.ride.model.RideTiming
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

// Model fields under the names the synovia confirm presenter reads them by.

/** The token a ride request must carry to use this estimation. */
val UserListRideEstimationsResult.Estimation.estimationId: StringValue?
    get() = estimationToken

/** The fare figures of this estimation. */
val UserListRideEstimationsResult.Estimation.rideEstimation: RideEstimation?
    get() = estimation

/** Whether the estimated ride is now or scheduled; coupons are listed for it. */
val UserListRideEstimationsResult.Estimation.fare: RideTiming?
    get() = rideRequestType

val UserListRideEstimationsResult.Estimation.RideType.id: String
    get() = value

val UserListRideEstimationsResult.Estimation.RideAvailability.available: Boolean
    get() = isAvailable

/** The text of the surge confirmation alert. */
val UserListRideEstimationsResult.Estimation.SurgeInfo.message: String
    get() = popupBody

val UserListRideEstimationsResult.estimations: List<UserListRideEstimationsResult.Estimation>
    get() = rideEstimations

/** Estimated ride time in seconds. */
val RideEstimation.duration: Long
    get() = durationSeconds.toLong()

val RideAvailabilityIssue.code: RideAvailabilityIssue.Type2?
    get() = type

/**
 * A card carries no expiry date of its own, so it never counts as expired here; an expired card's
 * method has the EXPIRED status, which the caller checks next.
 */
val PaymentMethodDTO.Card.isExpired: Boolean
    get() = false

/** Replaces the held value. */
fun <T : Any> InitialDataHolder<T>.update(value: T) = set(value)

/** Reloads the payment profiles, which are stored as they arrive. */
fun RideContext.listPayments() = listPaymentProfiles()
