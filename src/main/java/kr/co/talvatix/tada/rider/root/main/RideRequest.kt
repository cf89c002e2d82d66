/*
 * Holds one ride request as an immutable value that Moshi can serialize: the route, ride type,
 * payment choices, coupon, vehicle, tags and scheduled pickup. Unless a value is passed in,
 * createdAt is stamped from the clock when the object is built, and isStale measures the request's
 * age against it. The companion builds a request from a RideDTO, either with a bare
 * origin-to-destination route or keeping its waypoints, vehicle and tags.
 */
package kr.co.talvatix.tada.rider.root.main

import app.ride.fee.RideTier
import app.ride.model.RideTiming
import app.rider.main.Route
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.model.server.UserRequestRideParams

/**
 * route, rideType and userRequestTags cannot be null, and every other property except createdAt
 * may be null. Only createdAt has a default, so callers must pass every other argument, even when
 * it is null.
 */
@JsonClass(generateAdapter = true)
data class RideRequest(
    val createdAt: Timestamp = Timestamp(System.currentTimeMillis()),
    val estimationInfo: EstimationInfo?,
    val route: Route,
    val rideType: String,
    val requestType: RideTiming?,
    val paymentMethodId: String?,
    val paymentProfileId: String?,
    val coupon: Coupon?,
    val bizReason: String?,
    val vehicleId: String?,
    val pickupPointToken: String?,
    val userRequestTags: List<RideDTO.RideUserRequestTag>,
    val scheduledPickupAt: Long?
) {
    /**
     * Keeps only the id and name of a coupon; both factories copy the two from ride.coupon when it
     * is present.
     */
    @JsonClass(generateAdapter = true)
    data class Coupon(
        val id: String,
        val name: String
    )

    /**
     * Neither factory fills this in; both set estimationInfo to null.
     */
    @JsonClass(generateAdapter = true)
    data class EstimationInfo(
        val token: String,
        val uuid: String?
    )

    // True once the request was created at least 60 minutes ago.
    fun isStale() = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - createdAt.value) >= 60

    /**
     * Both factories leave createdAt at its default, so a new request is not stale. They also set
     * requestType and pickupPointToken to null.
     */
    companion object {
        /**
         * origin and destination must be non-null, otherwise the !! throws NullPointerException;
         * both locations get LocationSource.UNSPECIFIED. Waypoints, vehicle and request tags are
         * dropped, while rideType and the scheduled pickup time come from the ride.
         */
        @JvmStatic
        fun fromRideDto(ride: RideDTO): RideRequest = RideRequest(
            route = Route(
                RouteLocation(
                    ride.origin!!,
                    UserRequestRideParams.LocationSource.UNSPECIFIED
                ),
                RouteLocation(
                    ride.destination!!,
                    UserRequestRideParams.LocationSource.UNSPECIFIED
                ),
                emptyList()
            ),
            rideType = ride.type,
            requestType = null,
            paymentMethodId = ride.paymentMethod?.id,
            paymentProfileId = ride.paymentProfile?.id,
            coupon = ride.coupon?.let { Coupon(it.id, it.name) },
            bizReason = ride.bizReason?.value,
            estimationInfo = null,
            vehicleId = null,
            pickupPointToken = null,
            userRequestTags = emptyList(),
            scheduledPickupAt = ride.scheduledPickUpAt?.value
        )

        /**
         * The same non-null rule applies to origin and destination. Waypoints (in order), vehicle
         * and request tags are kept, but rideType is always SYNOVIA whatever ride.type holds, and
         * the scheduled pickup time is never carried over.
         */
        @JvmStatic
        fun fromRideDtoWithStops(ride: RideDTO): RideRequest = RideRequest(
            route = Route(
                RouteLocation(
                    ride.origin!!,
                    UserRequestRideParams.LocationSource.UNSPECIFIED
                ),
                RouteLocation(
                    ride.destination!!,
                    UserRequestRideParams.LocationSource.UNSPECIFIED
                ),
                ride.waypoints.map { RouteLocation(it, UserRequestRideParams.LocationSource.UNSPECIFIED) }
            ),
            rideType = RideTier.SYNOVIA.name,
            requestType = null,
            paymentMethodId = ride.paymentMethod?.id,
            paymentProfileId = ride.paymentProfile?.id,
            coupon = ride.coupon?.let { Coupon(it.id, it.name) },
            bizReason = ride.bizReason?.value,
            estimationInfo = null,
            vehicleId = ride.userVehicle?.id,
            pickupPointToken = null,
            userRequestTags = ride.userRequestTags,
            scheduledPickupAt = null
        )
    }
}
