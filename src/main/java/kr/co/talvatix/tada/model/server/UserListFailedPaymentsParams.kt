/*
 * Has no fields, so its generated Moshi adapter writes an empty JSON object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserListFailedPaymentsParams()
