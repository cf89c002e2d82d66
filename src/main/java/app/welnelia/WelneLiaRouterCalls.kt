package app.welnelia

import app.review.ReviewBuilder
import app.review.ReviewInitParams
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter

/** Shows the review form inside the trip review screen, once; the form reads the tip policy from [subjects]. */
fun WelneLiaRouter.showReviewView(initParams: ReviewInitParams, subjects: ReviewBuilder.ReviewSubjectHolder) {
    if (reviewRouterHolder.isSet()) return
    reviewRouterHolder = attachChild(dialogFormRouter.buildRouter(view, initParams, subjects), view)
}

/** The tip policy the review form waits for. */
val ReviewBuilder.ReviewSubjectHolder.subject get() = tipPolicySubject
