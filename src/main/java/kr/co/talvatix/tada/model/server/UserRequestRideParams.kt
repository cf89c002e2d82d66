/*
 * Request body for booking a ride, read and written by Moshi through its JSON adapter because of
 * the annotation. The string and list fields are non-nullable, while the StringValue, location and
 * timestamp fields may be null. Waypoints and userRequestTags are lists and may be empty.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

@JsonClass(generateAdapter = true)
data class UserRequestRideParams(
    val origin: AddressedLocation?,
    val destination: AddressedLocation?,
    val rideType: String,
    val paymentMethodId: StringValue?,
    val couponId: StringValue?,
    val estimationToken: String,
    val originSource: LocationSource?,
    val destinationSource: LocationSource?,
    val paymentProfileId: StringValue?,
    val bizReason: StringValue?,
    val pickupPointToken: StringValue?,
    val scheduledPickUpAt: Timestamp?,
    val waypoints: List<AddressedLocation>,
    val userVehicleId: StringValue?,
    val userRequestTags: List<RideDTO.RideUserRequestTag>,
) {
    @Suppress("unused")
    enum class LocationSource {
        UNSPECIFIED,
        GEOCODE,
        PLACE,
        HISTORY,
        FAVORITE,
        CURRENT,
    }
}
