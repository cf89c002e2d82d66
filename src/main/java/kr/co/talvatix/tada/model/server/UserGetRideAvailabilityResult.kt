/*
 * Availability result with an optional issue; @JvmField makes issue a public Java field without a
 * getter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideAvailabilityIssue

@JsonClass(generateAdapter = true)
data class UserGetRideAvailabilityResult(
    val isAvailable: Boolean,
    @JvmField
    val issue: RideAvailabilityIssue?
)
