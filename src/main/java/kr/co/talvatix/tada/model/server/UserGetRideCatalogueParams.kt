/*
 * Catalogue request naming a required rideType and an optional RideTiming.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGetRideCatalogueParams(
    val rideType: String,
    val rideRequestType: RideTiming?
)
