/*
 * Cancellation fee policy that Moshi maps. The fee type and both texts may be null, while the
 * penalty seconds and the KRW fee are Ints.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideCancellationFeePolicy(
        val cancellationFeeType: RideCancellationFeeType?,
        val cancellationPenaltyDurationSeconds: Int,
        val cancellationFeeKrw: Int,
        val cancellationFeeDescription: StringValue?,
        val cancellationFeeCondition: StringValue?
)
