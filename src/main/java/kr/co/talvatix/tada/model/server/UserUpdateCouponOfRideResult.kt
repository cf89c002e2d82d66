/*
 * Holds one nullable ride, mapped to JSON by UserUpdateCouponOfRideResultJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
data class UserUpdateCouponOfRideResult(
  val ride: RideDTO?
)
