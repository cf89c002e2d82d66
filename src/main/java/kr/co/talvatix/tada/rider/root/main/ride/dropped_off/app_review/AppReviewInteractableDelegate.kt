package kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review

import app.review.dropoff.AppReviewInteractor
import app.review.dropoff.AppReviewPresenter
import app.rib.actionable.getIfActive

/** How the app review view reaches its interactor: only while the interactor is active, else null. */
class AppReviewInteractableDelegate(
    private val interactor: AppReviewInteractor
) : () -> AppReviewPresenter? {
    override fun invoke(): AppReviewPresenter? = interactor.getIfActive()
}
