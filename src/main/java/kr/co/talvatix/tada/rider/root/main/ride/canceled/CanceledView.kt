/*
 * Shows the ride-matching timeout screen and forwards its button taps to presenter callbacks.
 * After inflation it binds its child views. detach then styles them by whether the ride is flagged
 * isSynovia and wires the subscriptions. One subscription chain waits for showTimeoutSignal and
 * then CanceledEntranceCompletable to complete before reading alternativeRideStream. After that,
 * every value PremiumRideFilter maps to true replays the premium fade-in, and false values are
 * dropped. binding, presenter and interactableDelegate are lateinit, so onFinishInflate and both
 * assignments must happen before detach runs.
 */
package kr.co.talvatix.tada.rider.root.main.ride.canceled

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.ride.canceled.animation.CanceledEntranceCompletable
import app.ride.canceled.animation.CanceledPresenterCallbacks
import app.ride.canceled.animation.PresentingState
import app.ride.canceled.animation.PremiumRideFilter
import app.ride.canceled.animation.PremiumSuggestionDelayListener
import app.rx.actions.subscribeKt
import app.ui.routeview.CanceledViewBinding
import app.util.clicks2
import app.util.observeOnMain
import app.util.observeOnMainCompletableUi
import app.util.throttledClicks
import app.util.untilDetachObservable
import io.reactivex.rxjava3.core.Completable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class CanceledView(
        context: Context,
        attrs: AttributeSet?
) : TadaFrameLayout(context, attrs), Detachable {

    /**
     * Invoked on every read of interactable, so callbacks are looked up at tap time. If it returns
     * null, taps are ignored through the safe calls below. If it is never assigned, the first tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var interactableDelegate: () -> CanceledPresenterCallbacks?
    val interactable: CanceledPresenterCallbacks? get() = interactableDelegate()
    private lateinit var binding: CanceledViewBinding
    lateinit var presenter: PresentingState

    companion object {
        /**
         * Throws UninitializedPropertyAccessException if called before onFinishInflate has
         * assigned binding.
         */
        fun requireBinding(view: CanceledView): CanceledViewBinding = view.binding

        /**
         * Builds a new AnimatorSet on each call, raising premiumSuggestion's alpha from 0 to 1
         * over 300 ms after a 300 ms start delay. Every qualifying emission therefore restarts the
         * fade from fully transparent.
         */
        private fun playFadeIn(view: CanceledView) {
            val animator = AnimatorSet().apply {
                duration = 300
                startDelay = 300

                val below = requireBinding(view)
                play(ObjectAnimator.ofFloat(below.premiumSuggestion, View.ALPHA, 0f, 1f))
                addListener(
                        PremiumSuggestionDelayListener(
                                view,
                                300
                        )
                )
            }
            animator.start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is set only here; detach and requireBinding both depend on it.
        binding = CanceledViewBinding.bind(this)
    }

    override fun detach(): Unit = with(binding) {
        // Formats common_arrow_right with the premium button label as its single argument.
        suggestPremiumText.text = context.getString(
                R.string.common_arrow_right,
                context.getString(R.string.canceled_timeout_suggest_premium_button)
        )
        dim.setOnClickListener(null)

        // Only an explicit true takes the navy styling; a null isSynovia or a false value falls
        // through to the white styling.
        if (presenter.presenting.ride.isSynovia?.value == true) {
            timeoutContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tada_navy))
            timeoutImage.setImageDrawable(context.getDrawable(R.drawable.bg_matching_failed_synovia))
            timeoutTitle.setText(R.string.synovia_pending_timeout)
            timeoutTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            cancelButtonIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.white)
            cancelButtonText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            timeoutContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            timeoutImage.setImageDrawable(context.getDrawable(R.drawable.bg_matching_failed))
            // A null typeDescription passes an empty name into the pending_timeout format.
            timeoutTitle.setText(
                    context.getString(
                            R.string.pending_timeout,
                            presenter.presenting.ride.typeDescription?.name ?: ""
                    )
            )
            timeoutTitle.setTextColor(ContextCompat.getColor(context, R.color.gray900))
            cancelButtonIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.navy200)
            cancelButtonText.setTextColor(ContextCompat.getColor(context, R.color.navy200))
        }

        // After the timeout is shown, fade in the premium suggestion once a premium ride is available
        presenter.presenting.showTimeoutSignal
                .observeOnMainCompletableUi()
                .andThen(Completable.create(CanceledEntranceCompletable(this@CanceledView)))
                .andThen(
                        presenter.presenting.alternativeRideStream
                                .map(PremiumRideFilter)
                                .filter { it }
                )
                .observeOnMain()
                .untilDetachObservable(this@CanceledView)
                .subscribeKt { playFadeIn(this@CanceledView) }

        // Each subscription ends through untilDetachObservable tied to this view. Cancel and retry
        // use clicks2 with their own analytics events, while the premium suggestion below uses
        // throttledClicks.
        cancelButton.clicks2(AnalyticsEvent.PENDING_TIMEOUT_CANCEL)
                .untilDetachObservable(this@CanceledView)
                .subscribeKt { interactable?.onCancelClicked() }

        retryButton.clicks2(AnalyticsEvent.PENDING_TIMEOUT_RETRY)
                .untilDetachObservable(this@CanceledView)
                .subscribeKt { interactable?.onRetryClicked() }

        premiumSuggestion.throttledClicks(AnalyticsEvent.PENDING_TIMEOUT_SUGGEST_PREMIUM)
                .untilDetachObservable(this@CanceledView)
                .subscribeKt { interactable?.onSuggestPremiumClicked() }
    }
}
