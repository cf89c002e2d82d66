/*
 * Tip settings: an enabled flag and a list of amount entries.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipPolicy(val enabled: Boolean, val amountEntries: List<AmountEntry>) {
    @JsonClass(generateAdapter = true)
    data class AmountEntry(val amount: Int)
}
