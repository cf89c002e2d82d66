/*
 * Request body for a favorite place: a type, a name and an addressed location, each of which may
 * be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserCreateFavoritePlaceParams(
    val type: FavoritePlaceDTO.Type?,
    val name: StringValue?,
    val location: AddressedLocation?
)
