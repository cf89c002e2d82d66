/*
 * Wraps one nullable UserDTO named user for Moshi JSON conversion.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.UserDTO

@JsonClass(generateAdapter = true)
data class UserCreateUserResult(
  val user: UserDTO?
)
