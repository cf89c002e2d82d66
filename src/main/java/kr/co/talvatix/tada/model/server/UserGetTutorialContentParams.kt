/*
 * Holds the current location, which may be null, as its only field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.Location

@JsonClass(generateAdapter = true)
data class UserGetTutorialContentParams(
    val currentLocation: Location?
)
