/*
 * An RxJava mapping function that wraps the result's review in Optional, without the non-null
 * assertion the payment mappers use.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideReviewByUserDTO
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetRideReviewResult

internal object RideReviewMapper : Function<UserGetRideReviewResult, Optional<RideReviewByUserDTO>> {
    override fun apply(result: UserGetRideReviewResult): Optional<RideReviewByUserDTO> = Optional(result.review)
}
