/*
 * Response payload with a required TermsEntry list, a required acceptToken string and an optional
 * StringValue banner body.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.TermsEntry

@JsonClass(generateAdapter = true)
public data class UserGetCurrentTermsResult(
  public val termsEntries: List<TermsEntry>,
  public val acceptToken: String,
  public val marketingAgreementEventBannerBody: StringValue?,
)
