package kr.co.talvatix.tada.rider.root.main.review

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import app.codeform.input.KeyboardHeightProvider
import app.di.session.AnalyticsEvent
import app.review.AnimationClearListener
import app.review.ReviewCallbacks
import app.review.ReviewPresenter
import app.review.ScrollYProperty
import app.util.bindView
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.formatNumberKorean
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetach
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaScrollView
import kr.co.talvatix.tada.widget.TadaTextView

/**
 * The post-ride review: the ride header, the star rating and, once a rating is chosen, either the
 * tip content (a perfect rating) or the improvement tags (any lower rating), with the confirm
 * button. Everything it shows comes from [presenter]; user actions go to the interactor returned
 * by [interactableDelegate], and do nothing while that returns null.
 */
class ReviewView(
    context: Context,
    attrs: AttributeSet?,
) : TadaFrameLayout(context, attrs) {

    lateinit var interactableDelegate: () -> ReviewCallbacks?

    val interactable: ReviewCallbacks?
        get() = interactableDelegate()

    lateinit var presenter: ReviewPresenter

    lateinit var keyboardHeightDetector: KeyboardHeightProvider

    /** The running scroll animation, cleared by its listener when it ends or is canceled. */
    var animator: Animator? = null

    /** The child RIBs' views (payment option selector, comment dialog) go into this container. */
    val childContainer: TadaFrameLayout by bindView(R.id.child_container)

    private val scrollView: TadaScrollView by bindView(R.id.scroll_view)
    private val contentLayout: TadaLinearLayout by bindView(R.id.content_layout)
    private val headerView: RideReviewHeaderView by bindView(R.id.header_view)
    private val ratingView: RatingView by bindView(R.id.rating_view)
    private val improvementsView: ReviewImprovementsView by bindView(R.id.improvements_view)
    private val perfectView: ReviewPerfectView by bindView(R.id.perfect_view)
    private val paymentContainer: PaymentContainerView by bindView(R.id.payment_profile_container)
    private val skipButton: TadaTextView by bindView(R.id.skip_button)
    private val confirmButton: TadaTextView by bindView(R.id.confirm_button)

    /** 0 until the rider picks a rating. */
    private val rating = BehaviorSubject.createDefault(0F)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val initParams = presenter.initParams

        headerView.setViewModel(
            RideReviewHeaderView.ViewModel(
                initParams.dateTime,
                initParams.descriptionText,
                context.getString(R.string.common_won, formatNumberKorean(initParams.totalPrice)),
                initParams.shouldShowCloseButton,
                initParams.isPriceTextClickable
            )
        )
        improvementsView.setViewModel(ReviewImprovementsView.ViewModel(initParams.reasonTags.orEmpty(), null))
        ratingView.setViewModel(RatingView.ViewModel(initParams.driverName, 0F))

        ratingView.setOnRatingChangeListener { _, value ->
            if (value != rating.value) {
                rating.onNext(value)
            }
        }

        headerView.exitButton.clicksWithoutLog().untilDetach(this)
            .subscribeBy { interactable?.close() }
        paymentContainer.clicks(AnalyticsEvent.REVIEW_OPEN_PAYMENT_OPTION).untilDetach(this)
            .subscribeBy { interactable?.onPaymentOptionsRequested() }
        improvementsView.customCommentClicks.untilDetach(this)
            .subscribeBy { interactable?.showCustomCommentDialog() }
        skipButton.clicksWithoutLog().untilDetach(this)
            .subscribeBy { interactable?.skipTip() }
        confirmButton.clicks(AnalyticsEvent.REVIEW_CONFIRM).untilDetach(this)
            .subscribeBy {
                val rate = rating.value ?: 0F
                if (rate >= 5F) {
                    interactable?.submitTip(rate, perfectView.lastSelectedAmountOfTip ?: 0, presenter.presenting.customComment.value?.value.orEmpty())
                } else {
                    interactable?.submitFeedback(rate, improvementsView.getSelectedTags(), improvementsView.preventMatching)
                }
            }

        rating.filter { it > 0F }.distinctUntilChanged().observeOnMain().untilDetach(this)
            .subscribeBy { rate ->
                ratingView.setViewModel(RatingView.ViewModel(initParams.driverName, rate))
                val perfect = rate >= 5F
                perfectView.setVisibleOrGone(perfect)
                skipButton.setVisibleOrGone(perfect)
                improvementsView.setVisibleOrGone(!perfect)
                // Preventing future matches with this driver is offered only at or below the
                // threshold rating.
                improvementsView.canPreventMatching = !perfect && rate <= initParams.preventMatchingThreshold
                scrollToContent()
            }

        // A lower rating may have to name at least one improvement before it can be sent.
        Observables.combineLatest(rating, improvementsView.selectedTagCount)
            .map { (rate, tagCount) ->
                rate > 0F && (rate >= 5F || !initParams.requiresImprovementTag || tagCount > 0)
            }
            .distinctUntilChanged()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy { confirmButton.isEnabled = it }

        presenter.presenting.run {
            Observables.combineLatest(selectedPaymentProfile, selectedPaymentMethod, shouldShowProfile)
                .observeOnMain()
                .untilDetach(this@ReviewView)
                .subscribeBy { (profile, method, showProfile) ->
                    paymentContainer.setViewModel(PaymentContainerView.ViewModel(profile, method, showProfile))
                }

            tipPolicy.observeOnMain().untilDetach(this@ReviewView)
                .subscribeBy { policy ->
                    perfectView.setViewModel(
                        ReviewPerfectView.ViewModel(initParams.driverName, policy, policy.enabled))
                }

            customComment.observeOnMain().untilDetach(this@ReviewView)
                .subscribeBy { improvementsView.customComment = it.value }
        }

        // The keyboard (the comment dialog) must not cover the end of the content.
        keyboardHeightDetector.heightChanges()
            .observeOnMain()
            .untilDetach(this)
            .subscribeBy { height ->
                scrollView.setPaddingRelative(scrollView.paddingStart, scrollView.paddingTop, scrollView.paddingEnd, height)
            }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Scrolls so that the content below the stars, which a rating has just revealed, shows. */
    private fun scrollToContent() {
        animator?.cancel()
        post {
            val target = (contentLayout.height - scrollView.height + scrollView.paddingBottom).coerceAtLeast(0)
            animator = ObjectAnimator.ofInt(scrollView, ScrollYProperty(Int::class.java, "scrollY"), target).apply {
                duration = 300L
                addListener(AnimationClearListener(this@ReviewView))
                start()
            }
        }
    }

    companion object {
        /** The stars of the rating view. */
        fun peekRatingStarsView(view: ReviewView): RatingBar = view.ratingView.binding.ratingStars
    }
}
