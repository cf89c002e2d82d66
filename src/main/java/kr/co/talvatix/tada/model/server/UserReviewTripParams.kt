/*
 * Declares the trip review request: tripId, tripRating and tripRatingTags are required, reason and
 * tip may be null, tags come from a fixed enum, and a Tip needs an amount and two payment ids.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserReviewTripParams(
  val tripId: String,
  val tripRating: Int,
  val tripRatingTags: List<TripRatingTag>,
  val reason: StringValue?,
  val tip: Tip?
) {

  enum class TripRatingTag {
    CUSTOM,
    TOO_LATE,
    UNKIND,
    WILD_DRIVING,
    PHONE_USAGE,
    TOO_MUCH_TALKER,
    DETOUR,
    UNCLEAN,
    MONEY_DEMANDING,
    NO_GREETING
  }

  @JsonClass(generateAdapter = true)
  data class Tip(
    val amount: Int,
    val paymentMethodId: String,
    val paymentProfileId: String
  )
}
