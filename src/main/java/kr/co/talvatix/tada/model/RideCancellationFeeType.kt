/*
 * Wraps one nullable Kind, whose three constant names are the fee-type values accepted in JSON.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideCancellationFeeType(
        val `value`: Kind?
) {
    enum class Kind {
        CANCELLATION_FEE,
        NO_SHOW_CANCELLATION_FEE,
        NO_CANCELLATION_FEE
    }
}
