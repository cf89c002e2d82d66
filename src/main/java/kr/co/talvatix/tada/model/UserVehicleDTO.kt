/*
 * Describes a user's vehicle with five required fields and two nullable ones, gearType and
 * driverManualLink; GearType offers AUTO or MANUAL.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserVehicleDTO(
    val id: String,
    val manufacturer: String,
    val model: String,
    val gearType: GearType?,
    val licensePlate: String,
    val seats: Int,
    val driverManualLink: StringValue?
) {
    public enum class GearType {
        AUTO,
        MANUAL
    }
}
