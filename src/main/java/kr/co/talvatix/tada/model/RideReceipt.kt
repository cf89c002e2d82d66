/*
 * Models a receipt as a total, a list of named line items each with an optional category and an
 * amount, and an optional refund wrapped in Int32Value.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

/** 결제 내역서 */
@JsonClass(generateAdapter = true)
data class RideReceipt(
  val totalPriceKRW: Int,
  /** 정산 세부 항목 */
  val lineItem: List<LineItem>,
  val refundAmountKRW: Int32Value?
){
  @JsonClass(generateAdapter = true)
  data class LineItem(
    val category: LineItem.Category?,
    /** 표시명 */
    val name: String,
    /** 금액 */
    val amountKRW: Int
  ){
    /** 정산 항목 카테고리 */
    enum class Category { UNSPECIFIED, DRIVING, RENT, TOLLS, DISCOUNT, CLEANING, CANCELLATION }
  }
}
