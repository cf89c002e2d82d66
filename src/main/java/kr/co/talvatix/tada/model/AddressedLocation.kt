/*
 * Named location with coordinates, an address string and optional structured address details.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressedLocation(
    val lng : Double,
    val lat : Double,
    val name : String,
    val address : String,
    val addressDetail : AddressDetail?
)
