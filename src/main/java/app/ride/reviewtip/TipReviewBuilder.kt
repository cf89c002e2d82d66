/*
 * Builds the review-and-tip unit under DroppedOffRouter, declaring its init parameters and the
 * parent component, which must supply the review listener.
 */
package app.ride.reviewtip

import f.a.a.a.a.map.MapViewDependencies
import app.review.ReviewBuilder.ReviewDependency
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter

class TipReviewBuilder(dependency: ParentComponent) :
    com.uber.rib.core.Builder<DroppedOffRouter, TipReviewBuilder.ParentComponent>(dependency) {

    /**
     * The ride feeds the interactor's requests and screen fields.
     */
    data class InitParams(
        val ride: RideDTO,
        val unmaskedDriverName: String?
    )

    interface ParentComponent : MapViewDependencies {
        fun rideReviewListener(): RideReviewInteractor.Listener
    }

    interface Builder : ActionableRouter, ReviewDependency

}
