/*
 * Wraps a trip that may be null or absent in the JSON.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.TripDTO

@JsonClass(generateAdapter = true)
data class UserGetTripResult(
    val trip: TripDTO?
)
