/*
 * Holds one optional flag, unexpiredOnly, wrapped as a BoolValue and left null when the key is
 * absent.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.BoolValue

@JsonClass(generateAdapter = true)
public data class UserListUserSubscriptionBillingsParams(
  val unexpiredOnly: BoolValue?
)
