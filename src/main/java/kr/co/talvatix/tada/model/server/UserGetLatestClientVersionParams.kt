/*
 * Field-less class whose Moshi adapter reads and writes an empty JSON object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserGetLatestClientVersionParams
