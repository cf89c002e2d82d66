/*
 * Describes a ride review: ride id, integer rating, a list of tags from a fixed enum, and an
 * optional reason, tip and same-driver flag, with the tip holding an amount and two payment ids.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserReviewRideParams(
    val rideId: String,
    val rideRating: Int,
    val rideRatingTags: List<RideRatingTag>,
    val reason: StringValue?,
    val tip: Tip?,
    val preventSameDriverMatching: BoolValue?,
) {
    /**
     * Moshi matches these constants by name, not by position, so renaming one changes the JSON
     * text it accepts and writes.
     */
    enum class RideRatingTag {
        CUSTOM,
        UNKIND,
        WILD_DRIVING,
        DETOUR,
        TOO_MUCH_TALKER,
        UNCLEAN,
        NO_GREETING,
        MONEY_DEMANDING,
        BAD_CLOTHING,
        PHONE_USAGE,
        BYPASSING_ROUTE,
        LOW_QUALITY,
        SYNOVIA_WILD_DRIVING,
    }

    @JsonClass(generateAdapter = true)
    data class Tip(
        val amount: Int,
        val paymentMethodId: String,
        val paymentProfileId: String,
    )
}
