/*
 * Holds a receipt's line items with optional KRW totals and a fee note; @JsonClass(generateAdapter
 * = true) has Moshi generate the JSON adapters.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripReceipt(
    val lineItems: List<LineItem>,
    val totalPriceKRW: Int32Value?,
    val driverProfitKRW: Int32Value?,
    val cancellationFeeDescription: StringValue?
) {
    @JsonClass(generateAdapter = true)
    data class LineItem(
        val name: String,
        val amountKRW: Int
    )
}
