/*
 * Models one event pushed on a ride subscription as three optional payloads: a changed ride, a
 * moved vehicle, or an alternative ride suggestion. Its adapter leaves any absent key null, so an
 * event may carry any combination, including none.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.model.VehicleLocation

@JsonClass(generateAdapter = true)
data class UserSubscribeRideEvent(
    val rideChanged: RideChangedPayload?,
    val rideLocationChanged: RideLocationChangedPayload?,
    val alternativeRideSuggestion: AlternativeRideSuggestionPayload?
) {
    @JsonClass(generateAdapter = true)
    data class RideChangedPayload(
        val ride: RideDTO?
    )

    @JsonClass(generateAdapter = true)
    data class RideLocationChangedPayload(
        val location: VehicleLocation?
    )

    /**
     * rideType and token are non-nullable, so decoding fails when either is missing; estimation
     * may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class AlternativeRideSuggestionPayload(
        val rideType: String,
        val estimation: RideEstimation?,
        val token: String
    )
}
