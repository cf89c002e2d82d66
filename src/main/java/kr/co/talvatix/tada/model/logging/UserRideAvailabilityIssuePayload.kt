/*
 * Moshi model of a logging payload about a ride availability issue. Every field may be null except
 * waypoints, which must be a list, although it may be empty.
 */
package kr.co.talvatix.tada.model.logging

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserRideAvailabilityIssuePayload(
  val issue: RideAvailabilityIssue?,
  val origin: AddressedLocation?,
  val destination: AddressedLocation?,
  val rideType: StringValue?,
  val waypoints: List<AddressedLocation>
)
