package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * Looks up the business companies registered for this email; email may be null.
 */
@JsonClass(generateAdapter = true)
data class UserListBizCompaniesByEmailParams(
  val email: String?
)
