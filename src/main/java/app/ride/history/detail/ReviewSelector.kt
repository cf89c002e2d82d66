/*
 * Picks the rating from a user's ride review, which can be null.
 */
package app.ride.history.detail

import kr.co.talvatix.tada.model.RideReviewByUserDTO

object ReviewSelector : (RideReviewByUserDTO) -> Int? {
    override fun invoke(dto: RideReviewByUserDTO): Int? {
        return dto.rating
    }
}
