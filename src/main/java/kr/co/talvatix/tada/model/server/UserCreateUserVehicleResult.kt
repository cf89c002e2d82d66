/*
 * Wraps one nullable UserVehicleDTO, named vehicle in JSON, for Moshi conversion.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.UserVehicleDTO

@JsonClass(generateAdapter = true)
data class UserCreateUserVehicleResult(
  val vehicle: UserVehicleDTO?
)
