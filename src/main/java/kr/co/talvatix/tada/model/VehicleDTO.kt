/*
 * Describes a vehicle with three required strings and two nullable fields; IconColor offers LIGHT
 * or DARK.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VehicleDTO(
    val id: String,
    val model: String,
    val licensePlate: String,
    val iconColor: IconColor?,
    val emptyLightMacAddress: StringValue?
) {
    public enum class IconColor {
        LIGHT,
        DARK
    }
}
