/*
 * Routes the drop-off review step: it keeps the host ViewGroup, builds a ReviewBuilder from the
 * TipReviewBuilder.Builder listener, and holds a ReviewRouter in a RouterHolder that starts out
 * null.
 */
package kr.co.talvatix.tada.rider.root.main.ride.dropped_off

import android.view.ViewGroup
import app.review.ReviewBuilder
import app.ride.reviewtip.RideReviewInteractor
import app.ride.reviewtip.TipReviewBuilder
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter
import lib.ribs.router.holder.RouterHolder

class DroppedOffRouter(
        interactor: RideReviewInteractor,
        listener: TipReviewBuilder.Builder,
        val container: ViewGroup
) : VCNCRouter<RideReviewInteractor, TipReviewBuilder.Builder>(interactor, listener, false) {

    val builder = ReviewBuilder(listener)

    var reviewRouter = RouterHolder<ReviewRouter>(null)
}
