/*
 * Ties AppReviewView, its AppReviewInteractor and the AppReviewScope together by passing them,
 * with the flag false, to VCNCViewRouter, and adds no members of its own.
 */
package kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review

import app.review.dropoff.AppReviewBuilder
import app.review.dropoff.AppReviewInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class AppReviewRouter(
    view: AppReviewView,
    interactor: AppReviewInteractor,
    scope: AppReviewBuilder.AppReviewScope
) : VCNCViewRouter<AppReviewView, AppReviewInteractor, AppReviewBuilder.AppReviewScope>(
    view, interactor, scope, false
)
