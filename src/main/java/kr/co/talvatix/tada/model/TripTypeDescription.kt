/*
 * Pairs an optional trip type with a required display name for JSON serialization.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripTypeDescription(
  val value: TripType?,
  val name: String
) {
  enum class TripType {
    UNSPECIFIED,
    AIR,
    CHARTER,
    VAN
  }
}
