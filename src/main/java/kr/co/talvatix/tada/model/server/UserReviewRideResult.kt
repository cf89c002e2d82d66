/*
 * Holds a ride review response whose one property, shouldAskAppSatisfaction, may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BoolValue

@JsonClass(generateAdapter = true)
data class UserReviewRideResult(
  val shouldAskAppSatisfaction: BoolValue?
)
