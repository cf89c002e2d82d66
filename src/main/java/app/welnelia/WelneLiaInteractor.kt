/*
 * Drives the trip review screen: on activation it fetches the trip's tip policy and opens the
 * review view with fields taken from the trip. The view reports back through ReviewTipListener,
 * whose tip and feedback callbacks both build UserReviewTripParams and send them through
 * reviewTrip. reviewTrip shows a loading state, sends the request on an IO thread and observes it
 * on the main thread. It then passes the outcome to ReviewTripAction or ReviewErrorHandler. The
 * lateinit fields are filled by the builder's component before activation.
 */
package app.welnelia

import app.codeform.input.KeyboardAnimator
import app.review.ReviewBuilder.ReviewSubjectHolder
import app.review.ReviewInitParams
import app.review.ReviewTipInteractor
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rx.actions.subscribeCompletable
import app.rx.actions.subscribeSingle
import app.util.observeOnMainCompletableUi
import app.util.observeOnMainSingleUi
import app.util.showLoading
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserGetTripTipPolicyParams
import kr.co.talvatix.tada.model.server.UserReviewTripParams
import kr.co.talvatix.tada.model.server.UserReviewTripParams.TripRatingTag
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter

class WelneLiaInteractor : RibInteractor<PresenterHolder, WelneLiaRouter>(), WelneLiaMarker {
    /**
     * Reading any of these four before injection throws UninitializedPropertyAccessException.
     */
    lateinit var initParams: WelneLiaBuilder.InitParams
    lateinit var listener: Listener
    lateinit var apiController: RiderRepository
    lateinit var apiOnError: ThrowableCallback

    /**
     * The same holder is passed to showReviewView, so the tip policy can reach the view after it
     * has opened.
     */
    private val reviewTipPolicyStream = ReviewSubjectHolder()

    interface Listener {
        // Called by ReviewTripAction after a successful review, with the doubled rating and the
        // loading handle.
        fun onReviewed(rating: Int, view: KeyboardAnimator)
    }

    @Suppress("unused")
    class Presenter

    /**
     * The builder reads this value once, when it builds the screen.
     */
    val bundleLazy = lazy(PresenterFactory)

    private fun reviewTrip(params: UserReviewTripParams) {
        // The same loading handle goes to both the success and the error handler, so that one
        // indicator is closed either way.
        val loading = showLoading(true)
        // ignoreElement drops the response body. doOnError reports the error to apiOnError before
        // ReviewErrorHandler runs.
        apiController.api
            .reviewTrip(params)
            .subscribeOnIoSingle()
            .ignoreElement()
            .observeOnMainCompletableUi()
            .doOnError(FunctionConsumer(apiOnError))
            .untilInactiveCompletable(this)
            .subscribeCompletable(ReviewErrorHandler(this, loading), ReviewTripAction(this, params, loading))
    }

    override fun didBecomeActive(bundle: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(bundle)

        // Runs alongside opening the review view. Failures are ignored, and a response without a
        // tipPolicy never feeds the subject.
        apiController.api
            .getTripTipPolicy(UserGetTripTipPolicyParams(initParams.trip.id))
            .subscribeOnIoSingle()
            .observeOnMainSingleUi()
            .untilInactiveSingle(this)
            .subscribeSingle(IgnoreErrorAction) {
                it.tipPolicy?.let { tipPolicy ->
                    reviewTipPolicyStream.subject.onSuccess(tipPolicy)
                }
            }

        // Reason texts come from ReviewReason in declaration order. A missing type name becomes an
        // empty string and a missing price becomes 0, while other missing trip fields stay null.
        router.showReviewView(
            ReviewInitParams(
                initParams.trip.driver?.name,
                true,
                ReviewReason.values().map { it.textId },
                initParams.trip.paymentProfile?.id,
                initParams.trip.typeDescription?.name ?: "",
                initParams.trip.droppedOffAt?.value,
                initParams.trip.receipt?.totalPriceKRW?.value ?: 0,
                false,
                initParams.trip.driver,
                null,
                0f,
                false,
                false
            ),
            reviewTipPolicyStream
        )
    }

    /**
     * The text id is also the key the review view sends back, and onFeedbackSubmitted maps it back
     * to the server tag.
     */
    enum class ReviewReason(
        val textId: Int,
        val tag: TripRatingTag
    ) {
        TOO_LATE(
            textId = R.string.trip_review_reason_tag_too_late,
            tag = TripRatingTag.TOO_LATE
        ),
        UNKIND(
            textId = R.string.trip_review_reason_tag_unkind,
            tag = TripRatingTag.UNKIND
        ),
        WILD_DRIVING(
            textId = R.string.trip_review_reason_tag_wild_driving,
            tag = TripRatingTag.WILD_DRIVING
        ),
        PHONE_USAGE(
            textId = R.string.trip_review_reason_tag_phone_usage,
            tag = TripRatingTag.PHONE_USAGE
        ),
        TOO_MUCH_TALKER(
            textId = R.string.trip_review_reason_tag_too_much_talker,
            tag = TripRatingTag.TOO_MUCH_TALKER
        ),
        DETOUR(
            textId = R.string.trip_review_reason_tag_wrong_way,
            tag = TripRatingTag.DETOUR
        ),
        UNCLEAN(
            textId = R.string.trip_review_reason_tag_unclean,
            tag = TripRatingTag.UNCLEAN
        ),
        MONEY_DEMANDING(
            textId = R.string.trip_review_reason_tag_tip_demanding,
            tag = TripRatingTag.MONEY_DEMANDING
        ),
        NO_GREETING(
            textId = R.string.trip_review_reason_tag_no_greeting,
            tag = TripRatingTag.NO_GREETING
        );

        companion object {
            init {
                // Fails at class initialization if two reasons share a text id or a tag, because
                // the reverse lookup by text id takes the first match.
                require(ReviewReason.values().map { it.textId }.toSet().size == ReviewReason.values().size)
                require(ReviewReason.values().map { it.tag }.toSet().size == ReviewReason.values().size)
            }
        }
    }

    /**
     * Each invoke makes a new Presenter, but lazy calls it only once.
     */
    object PresenterFactory : () -> Presenter {
        override fun invoke(): Presenter = Presenter()
    }

    /**
     * Inner class, so the callbacks can read initParams and router of the enclosing interactor.
     */
    inner class ReviewTipListener: ReviewTipInteractor.Listener {
        override fun onTipSubmitted(
            rating: Float,
            tip: Int,
            profile: PaymentProfileDTO?,
            method: PaymentMethodDTO?,
            description: String
        ) {
            // An absent profile or method becomes an empty id. These ids reach the server only
            // inside a tip.
            val paymentProfileId = profile?.id ?: ""
            val paymentMethodId = method?.id ?: ""

            // A tip of zero or less means no tip, e.g. tip 0 gives tip = null, while tip 3000
            // gives Tip(3000, methodId, profileId).
            val realTip = if (tip > 0) { tip } else null
            val tipParam = if (realTip != null) {
                UserReviewTripParams.Tip(realTip, paymentMethodId, paymentProfileId)
            } else {
                null
            }

            // 도너츠 0~5 계산값을 userReviewTrip 값으로 변환해야 안드로이드에서 반씩 준것을
            // 0,0.5,1 이렇게 주는게 아니라 2배 곱해서 보냄
            this@WelneLiaInteractor.reviewTrip(
                UserReviewTripParams(
                    tripId = initParams.trip.id,
                    tripRating = (rating * 2).toInt(),
                    tripRatingTags = emptyList(),
                    reason = description.ifEmpty { null }?.toStringValue(),
                    tip = tipParam
                )
            )
        }

        override fun onFeedbackSubmitted(
            rating: Float,
            tagKeys: List<Int>,
            description: String?,
            isDriverChosen: Boolean
        ) {
            // The rating is doubled and truncated, e.g. 3.7 gives 7. A tag key that matches no
            // ReviewReason text id throws IllegalArgumentException before any request is made. A
            // null description stays null.
            this@WelneLiaInteractor.reviewTrip(
                UserReviewTripParams(
                    tripId = initParams.trip.id,
                    tripRating = (rating * 2).toInt(),
                    tripRatingTags = tagKeys.map { textId ->
                        ReviewReason.values().firstOrNull { it.textId == textId }?.tag
                        ?: throw IllegalArgumentException()
                    },
                    reason = description?.toStringValue(),
                    tip = null
                )
            )
        }

        /**
         * Sends no request.
         */
        override fun onTipSkipped() {
        }

        override fun onDismissed() {
            // Sends no review; it only asks the router to close the screen.
            router.close()
        }

    }

    // 팁 정책 조회 실패는 무시합니다.
    object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
        }
    }
}
