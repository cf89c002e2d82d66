/*
 * Carries the vehicle details to be sent as JSON; only gearType is nullable, so only it may be
 * omitted when read.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.UserVehicleDTO

@JsonClass(generateAdapter = true)
data class UserCreateUserVehicleParams(
  val manufacturer: String,
  val model: String,
  val gearType: UserVehicleDTO.GearType?,
  val licensePlate: String,
  val seats: Int
)
