package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

/**
 * bizCompanies is null or empty when no company is registered for the email.
 */
@JsonClass(generateAdapter = true)
data class UserListBizCompaniesByEmailResult(
  val bizCompanies: List<BizCompany>?
) {
  /**
   * employeeName is the name the company has on file for the user, or null when unknown.
   */
  @JsonClass(generateAdapter = true)
  data class BizCompany(
    val id: String,
    val name: String,
    val employeeName: String?
  )
}
