/*
 * Response body carrying a list of manufacturer name strings, required when parsed.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListVehicleManufacturersResult(
  val manufacturers: List<String>
)
