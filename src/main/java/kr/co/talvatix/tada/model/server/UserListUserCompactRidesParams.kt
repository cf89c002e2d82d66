/*
 * Holds the two optional wrapped request values, nextToken and limit, that its generated adapter
 * reads and writes.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
public data class UserListUserCompactRidesParams(
  val nextToken: StringValue?,
  val limit: Int32Value?
)
