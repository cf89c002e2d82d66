/*
 * Request body holding one required nickname string to be validated.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserValidateNicknameParams(
  public val nickname: String,
)
