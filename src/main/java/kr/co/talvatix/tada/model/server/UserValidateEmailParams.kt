/*
 * Request body holding one required email string to be validated.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserValidateEmailParams(
  public val email: String,
)
