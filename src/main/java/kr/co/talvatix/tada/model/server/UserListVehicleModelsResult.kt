package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListVehicleModelsResult(
  val manufacturer: String,
  val models: List<VehicleModel>
) {
  /**
   * Each entry in 'models' requires both the 'model' and 'availableSeats' keys.
   */
  @JsonClass(generateAdapter = true)
  data class VehicleModel(
    val model: String,
    val availableSeats: List<Int>
  )
}
