/*
 * Declares no properties, so it keeps no data from its JSON form.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDeleteFavoritePlaceResult
