package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Deletes the registered vehicle with this id.
 */
@JsonClass(generateAdapter = true)
data class UserDeleteUserVehicleParams(
  val userVehicleId: String
)
