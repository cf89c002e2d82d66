/*
 * Maps an optional review to an optional Int through ReviewSelector; an absent review stays empty
 * and the selector is not called.
 */
package app.ride.history.detail

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.RideReviewByUserDTO

object ReviewOptionalMapper : Function<Optional<RideReviewByUserDTO>, Optional<Int>> {
    override fun apply(it: Optional<RideReviewByUserDTO>): Optional<Int> = Optional(it.value?.let(ReviewSelector))
}
