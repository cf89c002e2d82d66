/*
 * Holds a prefilled KRW amount with an optional entry type; Moshi serializes it with
 * TripReceiptPrefilledEntryJsonAdapter.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripReceiptPrefilledEntry(
  val type: PrefilledEntryType?,
  val amountKRW: Int
) {
  enum class PrefilledEntryType {
    UNSPECIFIED,
    PARKING,
    TOLL
  }
}
