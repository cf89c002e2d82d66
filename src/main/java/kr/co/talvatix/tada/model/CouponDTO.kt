/*
 * Holds one coupon's fields for Moshi JSON conversion: required strings, flags and integer benefit
 * amounts, plus several nullable fields.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponDTO(
        val id: String,
        val name: String,
        val validAfter: Timestamp?,
        val expiresAt: Timestamp?,
        val couponCode: String,
        val isActive: Boolean,
        val availableTypes: List<String>,
        val conditionText: StringValue?,
        val benefitType: BenefitType?,
        val minBenefitAmount: Int,
        val maxBenefitAmount: Int,
        val benefitAmount: Int,
        val remainingUseCount: Int32Value?,
        val totalUseCount: Int32Value?,
        val isTadaPassCoupon: BoolValue?
) {
    /**
     * Under Moshi's default enum handling, each constant maps to a JSON string of the same name.
     */
    enum class BenefitType {
        DISCOUNT_RATE,
        DISCOUNT_AMOUNT
    }
}
