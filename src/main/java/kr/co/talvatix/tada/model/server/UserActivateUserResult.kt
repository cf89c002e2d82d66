/*
 * Result type with no fields; its JSON form is an empty object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActivateUserResult
