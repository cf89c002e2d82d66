/*
 * Declares a type with no fields, which its Moshi adapter reads and writes as an empty JSON
 * object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserGetQuataTixPopupContentParams
