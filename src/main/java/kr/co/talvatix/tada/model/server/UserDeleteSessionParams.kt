package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Has no properties; the session to delete is the one the call is made with.
 */
@JsonClass(generateAdapter = true)
class UserDeleteSessionParams
