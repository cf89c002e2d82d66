/*
 * Request parameters holding one manufacturer string, required when parsed from JSON.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListVehicleModelsParams(
  val manufacturer: String
)
