package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Has no properties; the server counts the active trips of the session user.
 */
@JsonClass(generateAdapter = true)
class UserGetActiveTripCountParams
