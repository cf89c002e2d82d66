/*
 * Carries the fields for listing ride estimations as a Moshi-serializable data class. The
 * location, coupon, payment, schedule, flag and vehicle fields may be null, while the three lists
 * must always be present, though any of them may be empty.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.Timestamp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListRideEstimationsParams(
        val origin: AddressedLocation?,
        val destination: AddressedLocation?,
        val couponId: StringValue?,
        val paymentMethodId: StringValue?,
        val paymentProfileId: StringValue?,
        val scheduledPickUpAt: Timestamp?,
    val rideTypes: List<String>,
    val rideRequestTypes: List<RideTiming>,
        val waypoints: List<AddressedLocation>,
        val isSynovia: BoolValue?,
        val userVehicleId: StringValue?)
