/*
 * Holds a required, non-null list of UserSubscriptionBillingDTO under the key billings.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.UserSubscriptionBillingDTO

@JsonClass(generateAdapter = true)
public data class UserListUserSubscriptionBillingsResult(
  val billings: List<UserSubscriptionBillingDTO>
)
