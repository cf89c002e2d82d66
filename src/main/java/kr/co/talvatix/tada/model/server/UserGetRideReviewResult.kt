/*
 * Response holding one review object, which may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideReviewByUserDTO

@JsonClass(generateAdapter = true)
data class UserGetRideReviewResult(
    val review: RideReviewByUserDTO?,
)
