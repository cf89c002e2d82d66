/*
 * Holds a billing receipt's required price and total, plus an optional refundAmount.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSubscriptionBillingReceipt(
    val price: Int,
    val refundAmount: Int32Value?,
    val total: Int
)
