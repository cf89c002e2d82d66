package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming
import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

/**
 * Every filter is optional; with all of them null the user's whole coupon list is asked for.
 * glimpse is required.
 */
@JsonClass(generateAdapter = true)
data class UserListCouponsParams(
  val rideType: StringValue?,
  val tripParameters: StringValue?,
  val origin: AddressedLocation?,
  val destination: AddressedLocation?,
  val paymentMethodId: StringValue?,
  val paymentProfileId: StringValue?,
  val rideRequestType: RideTiming?,
  val scheduledPickUpAt: Timestamp?,
  val limit: Int32Value?,
  val nextToken: StringValue?,
  val glimpse: Boolean
)
