/*
 * Holds a required, non-null list of UserVehicleDTO under the key vehicles.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.UserVehicleDTO

@JsonClass(generateAdapter = true)
public data class UserListUserVehiclesResult(
  val vehicles: List<UserVehicleDTO>
)
