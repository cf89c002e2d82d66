/*
 * Drives the review-and-tip step after a ride is dropped off. On activation it requests the ride's
 * tip policy and pushes any result into tipPolicyStream, builds the reason tags and screen
 * parameters from the ride, and attaches the review child router once. The inner listener turns
 * the review screen's tip or feedback callbacks into one UserReviewRideParams request, which
 * submitReview sends behind a loading overlay. A success or an already-reviewed error hides the
 * overlay and then calls Listener.onDismiss. ReviewTag links each displayed string id to the
 * server tag, and its companion checks that both sides are unique.
 */
package app.ride.reviewtip

import android.content.Context
import androidx.annotation.StringRes
import app.review.ReviewInitParams
import app.review.ReceiptPopup
import app.review.ReviewTipInteractor
import app.review.ReviewBuilder.ReviewSubjectHolder
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.ride.model.ApiErrorCode
import app.rx.actions.subscribeKt
import app.util.getNameOrAddress
import app.util.hideLoadingWithFail
import app.util.hideLoadingWithSuccess
import app.util.observeOnMainSingleUi
import app.util.showLoadingDefault
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import app.util.untilInactiveCompletable
import app.util.untilInactiveSingle
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag
import kr.co.talvatix.tada.model.server.UserGetRideTipPolicyParams
import kr.co.talvatix.tada.model.server.UserGetRideTipPolicyResult
import kr.co.talvatix.tada.model.server.UserReviewRideParams
import kr.co.talvatix.tada.model.server.UserReviewRideParams.RideRatingTag
import kr.co.talvatix.tada.model.server.UserReviewRideResult
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter

class RideReviewInteractor : RibInteractor<com.uber.rib.core.EmptyPresenter, DroppedOffRouter>() {

    /**
     * The ride here supplies the id for every request and the fields shown on the review screen.
     */
    @Inject lateinit var initParams: TipReviewBuilder.InitParams
    @Inject lateinit var context: Context
    @Inject lateinit var listener: Listener
    @Inject lateinit var prefs: RiderState
    @Inject lateinit var apiController: RiderRepository
    @Inject lateinit var apiOnError: ThrowableCallback
    /**
     * Handed to the review child router in didBecomeActive; the tip policy fetch feeds its
     * tipPolicySubject, so a failed fetch or a null policy leaves it unfed.
     */
    val tipPolicyStream = ReviewSubjectHolder()

    init {
        // Lazily created review state; the result is not kept.
        lazy { ReviewState() }
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    inner class ReviewSubmitListener: ReviewTipInteractor.Listener {
        override fun onTipSubmitted(rating: Float, tipPrice: Int, selectedRideRepeatPaymentProfile: PaymentProfileDTO?, selectedRideRepeatPaymentMethod: PaymentMethodDTO?, msg: String) {
            // A tip is sent only for a positive price; zero or less sends null. A missing payment
            // method or profile gives an empty id string.
            val tip = if (tipPrice > 0){
                val paymentMethodId = selectedRideRepeatPaymentMethod?.id ?: ""
                val creditId = selectedRideRepeatPaymentProfile?.id ?: ""
                UserReviewRideParams.Tip(tipPrice, paymentMethodId, creditId)
            } else {
                null
            }

            // The rating is doubled and truncated, so 4.5 becomes 9 and 3.7 becomes 7. An empty
            // message becomes a null reason, and no tags are sent on this path.
            submitReview(UserReviewRideParams(
                rideId = initParams.ride.id,
                rideRating = (rating * 2).toInt(),
                rideRatingTags = emptyList(),
                reason = msg.ifEmpty { null }?.toStringValue(),
                tip = tip,
                preventSameDriverMatching = BoolValue(false)
            ))
        }

        /**
         * Each text id is mapped back through ReviewTag.textId; an id with no matching tag throws
         * IllegalArgumentException, and nothing is sent. The shouldAskAppSatisfaction flag is sent
         * as preventSameDriverMatching.
         */
        override fun onFeedbackSubmitted(rating: Float, tagTextIds: List<Int>, msg: String?, shouldAskAppSatisfaction: Boolean) {
            submitReview(UserReviewRideParams(
                rideId = initParams.ride.id,
                rideRating = (rating * 2).toInt(),
                rideRatingTags = tagTextIds.map { tagTextId ->
                    ReviewTag.values().find { it.textId == tagTextId }?.tag
                        ?: throw IllegalArgumentException()
                },
                reason = msg?.toStringValue(),
                tip = null,
                preventSameDriverMatching = BoolValue(shouldAskAppSatisfaction)
            ))
        }

        /**
         * Skipping sends no review; it only shows a receipt popup for the current ride, and
         * nothing appears if there is none.
         */
        override fun onTipSkipped() {
            prefs.rideHandler.getCurrentRide()?.let { myRide ->
                ReceiptPopup(context, myRide).apply {
                    create()
                    show()
                }
            }
        }


        override fun onDismissed() {
            /* no-op */
        }
    }

    /**
     * The request runs on the IO scheduler and is observed on the main thread. apiOnError sees
     * every error before the handlers below, and the subscription ends when this interactor
     * becomes inactive.
     */
    private fun submitReview(params: UserReviewRideParams) {
        val reviewLd = showLoadingDefault(useOverlay = true)
        this
            .apiController
            .api
            .reviewRide(params)
            .subscribeOnIoSingle()
            .observeOnMainSingleUi()
            .doOnError(apiOnError)
            .untilInactiveSingle(this)
            .subscribeKt(onError = { throwable ->

                when {
                    // An already-reviewed ride is handled like a success: the screen closes once
                    // the hide completes, but the satisfaction preference is not written.
                    throwable is TadaHttpException && throwable.errorDto?.code == ApiErrorCode.RIDE_ALREADY_REVIEWED -> {
                        reviewLd
                            .hide()
                            .untilInactiveCompletable(this)
                            .subscribeKt(onComplete = { listener.onDismiss() })
                        hideLoadingWithSuccess(reviewLd)
                    }

                    else -> {
                        // Any other error marks the loader failed and leaves the review screen
                        // open.
                        hideLoadingWithFail(reviewLd)
                    }
                }

            }) { result: UserReviewRideResult ->
                prefs.shouldAskAppSatisfaction.setValue(result.shouldAskAppSatisfaction?.value ?: false)
                // onDismiss waits for the hide to complete, after the preference is saved; a
                // missing server value is stored as false.
                reviewLd
                    .hide()
                    .untilInactiveCompletable(this)
                    .subscribeKt(onComplete = { listener.onDismiss() })

                hideLoadingWithSuccess(reviewLd)
            }
    }

    /**
     * The tip policy fetch and the attaching of the review screen start together, so the screen
     * gets its policy later through the shared subject.
     */
    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        // Errors are swallowed here, and the screen then never receives a policy.
        apiController
            .api
            .getRideTipPolicy(UserGetRideTipPolicyParams(initParams.ride.id))
            .subscribeOnIoSingle()
            .observeOnMainSingleUi()
            .untilInactiveSingle(this)
            .subscribeKt(onError = { }) { result: UserGetRideTipPolicyResult ->
                result.tipPolicy?.let { tipPolicyStream.tipPolicySubject.onSuccess(it) }
            }

        val ride = initParams.ride
        // A null flag counts as a non-synovia ride.
        val isSynovia = ride.isSynovia?.value ?: false

        val router = router
        val driverName = prefs.rideHandler.getDriverName()
        val finalTags = when {
            // For synovia rides, UNKIND comes first, then the ride's own request tags in order, then
            // MONEY_DEMANDING. If the ride's tags include UNKIND, it appears twice.
            isSynovia -> {
                // For example, request tags [NO_WILD_DRIVING, CUSTOM] give UNKIND,
                // SYNOVIA_WILD_DRIVING, LOW_QUALITY, MONEY_DEMANDING.
                listOf(ReviewTag.UNKIND) + ride.userRequestTags.map {
                    // This when has no else branch, so adding a value to RideUserRequestTag stops this
                    // from compiling until it is mapped here.
                    when (it) {
                        RideUserRequestTag.NO_UNKIND -> ReviewTag.UNKIND
                        RideUserRequestTag.NO_WILD_DRIVING -> ReviewTag.SYNOVIA_WILD_DRIVING
                        RideUserRequestTag.NO_UNCLEAN -> ReviewTag.UNCLEAN
                        RideUserRequestTag.NO_BYPASSING_ROUTE -> ReviewTag.SYNOVIA_BYPASSING_ROUTE
                        RideUserRequestTag.NO_TOO_MUCH_TALKER -> ReviewTag.TOO_MUCH_TALKER
                        RideUserRequestTag.CUSTOM -> ReviewTag.LOW_QUALITY
                    }
                } + ReviewTag.MONEY_DEMANDING
            }
            else -> {
                // Nine fixed tags, and this order is the order of reasonTags.
                listOf(
                    ReviewTag.UNKIND,
                    ReviewTag.WILD_DRIVING,
                    ReviewTag.TOO_MUCH_TALKER,
                    ReviewTag.DETOUR,
                    ReviewTag.UNCLEAN,
                    ReviewTag.MONEY_DEMANDING,
                    ReviewTag.NO_GREETING,
                    ReviewTag.BAD_CLOTHING,
                    ReviewTag.PHONE_USAGE
                )
            }
        }

        // reasonTags carries string ids, which onFeedbackSubmitted maps back to tags. The
        // prevent-matching threshold is 3.0 for synovia rides and 2.0 otherwise. A missing
        // destination gives an empty description, and a missing receipt gives a price of 0.
        val reviewInitParams = ReviewInitParams(
            driverName = driverName,
            shouldShowCloseButton = false,
            reasonTags = finalTags.map { it.textId },
            initialSelectedProfileId = ride.paymentProfile?.id,
            descriptionText = ride.destination?.let { it.getNameOrAddress() } ?: "",
            dateTime = ride.droppedOffAt?.value,
            totalPrice = ride.receipt?.totalPriceKRW ?: 0,
            isPriceTextClickable = true,
            driver = ride.driver,
            synoviaEventImageUrl = ride.synoviaRiderReviewEvent2020Image?.url,
            preventMatchingThreshold = if (isSynovia) 3.0f else 2.0f,
            isSynovia = ride.isSynovia?.value ?: false,
            requiresImprovementTag = isSynovia
        )
        // Attach the review screen only once.
        if (!router.reviewRouter.isAttached()) {
            // The child gets these parameters and the same tipPolicyStream, and the returned
            // router replaces reviewRouter so the attached check holds next time.
            router.reviewRouter = router.attachChild(
                router.builder.buildRouter(router.container, reviewInitParams, tipPolicyStream),
                router.container
            )
        }
    }

    /**
     * Has no members.
     */
    class ReviewState

    /**
     * Links each tag's display string to the tag sent to the server. SYNOVIA_BYPASSING_ROUTE is sent
     * as BYPASSING_ROUTE.
     */
    enum class ReviewTag(@StringRes val textId: Int, val tag: RideRatingTag) {
        UNKIND(R.string.ride_review_reason_tag_unkind, RideRatingTag.UNKIND),
        WILD_DRIVING(R.string.ride_review_reason_tag_wild_driving, RideRatingTag.WILD_DRIVING),
        TOO_MUCH_TALKER(
            R.string.ride_review_reason_tag_too_much_talker,
            RideRatingTag.TOO_MUCH_TALKER
        ),
        DETOUR(R.string.ride_review_reason_tag_wrong_way, RideRatingTag.DETOUR),
        UNCLEAN(R.string.ride_review_reason_tag_unclean, RideRatingTag.UNCLEAN),
        MONEY_DEMANDING(R.string.ride_review_reason_tag_tip_demanding, RideRatingTag.MONEY_DEMANDING),
        NO_GREETING(R.string.ride_review_reason_tag_no_greeting, RideRatingTag.NO_GREETING),
        PHONE_USAGE(R.string.ride_review_reason_tag_phone_usage, RideRatingTag.PHONE_USAGE),
        BAD_CLOTHING(R.string.ride_review_reason_tag_bad_clothing, RideRatingTag.BAD_CLOTHING),
        LOW_QUALITY(R.string.ride_review_reason_tag_low_quality, RideRatingTag.LOW_QUALITY),
        SYNOVIA_WILD_DRIVING(R.string.ride_review_reason_tag_synovia_wild_driving, RideRatingTag.SYNOVIA_WILD_DRIVING),
        SYNOVIA_BYPASSING_ROUTE(R.string.ride_review_reason_tag_synovia_wrong_way, RideRatingTag.BYPASSING_ROUTE);

        /**
         * Each check compares the count of distinct values with the count of entries, so a
         * duplicate textId or tag throws IllegalArgumentException when ReviewTag is first used.
         * Unique text ids keep the lookup in onFeedbackSubmitted unambiguous.
         */
        companion object {
            init {
                require(
                    ReviewTag
                    .values()
                    .map { it.textId }
                    .toSet()
                    .size == values().size
                )
                { "Failed requirement." }
                require(
                    ReviewTag
                    .values()
                    .map { it.tag }
                    .toSet()
                    .size == values().size
                )
                { "Failed requirement." }
            }
        }
    }

    /**
     * Called once a review is stored or found to be stored already, after the loading overlay
     * hides.
     */
    interface Listener {
        fun onDismiss()
    }
}
