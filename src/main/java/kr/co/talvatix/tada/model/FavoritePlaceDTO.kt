package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/**
 * A saved place of the user. id is the server's favoritePlaceId; type is null for kinds this
 * client does not know.
 */
@JsonClass(generateAdapter = true)
data class FavoritePlaceDTO(
    val id: String,
    val type: Type?,
    val name: String?,
    val location: AddressedLocation?
) {
    // Read by constant name in JSON.
    enum class Type {
        HOME,
        WORK,
        CUSTOM
    }
}
