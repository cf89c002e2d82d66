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
  {
    /** The model's name, as shown and as sent when a vehicle is registered. */
    val name: String get() = model

    val id: String get() = model

    val seats: List<Int> get() = availableSeats
  }
}
