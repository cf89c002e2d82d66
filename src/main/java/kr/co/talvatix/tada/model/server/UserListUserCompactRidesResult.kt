/*
 * Holds a required, non-null list of UserCompactRideDTO and an optional nextToken wrapped as a
 * StringValue.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.UserCompactRideDTO

@JsonClass(generateAdapter = true)
public data class UserListUserCompactRidesResult(
  val rides: List<UserCompactRideDTO>,
  val nextToken: StringValue?
)
