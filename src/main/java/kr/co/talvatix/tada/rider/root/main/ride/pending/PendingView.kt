package kr.co.talvatix.tada.rider.root.main.ride.pending

import app.util.clicks
import app.util.dpToIntPx
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.untilDetach
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy as rxSubscribeBy
import kotlin.NoWhenBranchMatchedException
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent
import kr.co.talvatix.tada.rider.root.main.ride.component.RideScrollHandleView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideScrollView
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import ride.pending.PendingAnimationControl
import ride.pending.PendingPresenterHolder
import ride.pending.PendingAnimationEndListener
import ride.pending.NotCanceledMapper
import ride.pending.FlagValueMapper
import ride.pending.RideNoteMapper
import ride.pending.DelayedBooleanMapper
import ride.pending.SuggestionAnimationListener
import app.mobile.client.rider.ui.databinding.PendingViewBinding
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.mobile.client.libs.android.system.StatusBarHeightCache
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicksWithoutLog
import app.util.getRideType
import app.util.sizeChanges

/**
 * Shows a pending ride as a sheet that slides over the screen. As a RideScrollView.Listener it
 * turns the scroll's translation into dim, handle and progress changes. Every subscription made in
 * detach() is bound with untilDetach(this) and ends on detach. binding is set in onFinishInflate;
 * presenter and interactableDelegate must be assigned before detach() runs.
 */
class PendingView(
    context: Context,
    attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs), RideScrollView.Listener, Detachable {

    //region properties

    lateinit var binding: PendingViewBinding

    /**
     * Used twice: as the second bound passed to setRange, and subtracted from maxTranslationY so
     * the collapsed sheet still shows the header.
     */
    private val pendingHeaderHeight = resources.getDimensionPixelSize(R.dimen.pending_header_height)

    /**
     * Subtracted with the header height when computing maxTranslationY.
     */
    private val scrollPaddingTop = resources.getDimensionPixelSize(R.dimen.ride_scroll_view_padding_top)

    /**
     * Evaluated on every read of interactable, so each click or scroll callback uses the control
     * current at that moment. When it returns null, those calls are skipped through ?.
     */
    lateinit var interactableDelegate: () -> PendingAnimationControl?

    val interactable: PendingAnimationControl?
        get() = interactableDelegate()

    /**
     * lateinit, so detach() fails if this has not been assigned before it subscribes to
     * presenter.presenting.
     */
    lateinit var presenter: PendingPresenterHolder

    val menuContainer: ViewGroup
        get() = binding.menuContainer

    //endregion

    //region life cycle

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Bound after super.onFinishInflate(), once the child views exist.
        binding = PendingViewBinding.bind(this)

        // Makes the scroll view report every translation change to onTranslationChanged.
        binding.scroll.listener = this

        // Recomputes the sheet bounds whenever this view or its content changes size. Emissions
        // are dropped while height is 0, and repeated sizes are ignored.
        Observables.combineLatest(
            this.sizeChanges().skipWhile { height == 0 }.distinctUntilChanged(),
            binding.content.sizeChanges().skipWhile { height == 0 }.distinctUntilChanged(),
        ).rxSubscribeBy {
            // Places the resting point so the content's bottom meets this view's bottom, plus the
            // scroll's bottom padding. For example, height 2000, content 1200 and paddingBottom
            // 100 give 900. Content taller than that clamps to 0.
            val handleTopMargin = (
                height
                    - binding.content.height
                    + binding.scroll.paddingBottom
                ).coerceAtLeast(0)

            // The fixed handle sits exactly at the fully expanded position, where
            // onTranslationChanged shows it.
            binding.fixedHandle.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = handleTopMargin }
            binding.scroll.minTranslationY = handleTopMargin.toFloat()
            // Collapsed position, leaving the top padding and header visible. For example, 2000 -
            // 40 - 300 = 1660.
            binding.scroll.maxTranslationY = (
                height
                    - scrollPaddingTop
                    - pendingHeaderHeight
                ).toFloat()

            // Each size change snaps the sheet back to collapsed, so onTranslationChanged then
            // sees progress 0.
            binding.scroll.translationY = binding.scroll.maxTranslationY
        }
    }

    /**
     * Despite its name, this sets up the view: it pads the animation below the status bar, sets
     * the control's range, and subscribes to clicks and presenter streams.
     */
    override fun detach() {
        // the status bar height is looked up once and then cached
        if (StatusBarHeightCache.height == null) {
            // getIdentifier returns 0 when the resource is missing. The height then falls back to
            // 0, so the cache is non-null before the !! below.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            StatusBarHeightCache.height =
                if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        }
        // Only the top padding changes; start, end and bottom keep their current values.
        binding.animation.run {
            setPaddingRelative(
                paddingStart,
                StatusBarHeightCache.height!!,
                paddingEnd,
                paddingBottom
            )
        }

        // Skipped entirely when the delegate returns null at this moment.
        interactable?.let {
            if (StatusBarHeightCache.height == null) {
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                StatusBarHeightCache.height =
                    if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
            }
            // The first bound adds the status bar height to context.dpToIntPx(20).
            it.setRange(
                context.dpToIntPx(20) + StatusBarHeightCache.height!!,
                pendingHeaderHeight,
            )
        }

        // A tap on the dim collapses the sheet without an analytics event. The buttons below use
        // clicks, which carries an AnalyticsEvent.
        binding.dim.clicksWithoutLog().untilDetach(this)
            .subscribeBy { binding.scroll.collapse() }

        binding.cancelButton.root.clicks(AnalyticsEvent.PENDING_CANCEL).untilDetach(this)
            .subscribeBy { interactable?.cancel() }

        binding.premiumSuggestion.requestButton.clicks(AnalyticsEvent.PREMIUM_SUGGESTION_REQUEST).untilDetach(this)
            .subscribeBy { interactable?.requestPremiumSuggestion() }

        binding.paymentItem.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_PAYMENT_METHOD).untilDetach(this)
            .subscribeBy { interactable?.editPaymentMethod() }

        binding.couponItem.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_COUPON).untilDetach(this)
            .subscribeBy { interactable?.editCoupon() }

        binding.bizReasonItem.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_REASON).untilDetach(this)
            .subscribeBy { interactable?.editBizReason() }

        presenter.presenting.run {
            (rideStatusStream
                        .map(NotCanceledMapper.INSTANCE)
                        .distinctUntilChanged()
                        .switchMap {
                            // A ride that is not canceled follows the connection status through
                            // DelayedBooleanMapper. Otherwise the stream emits false. switchMap
                            // drops the previous inner stream when the status flips.
                            when {
                                it -> presenter.presenting.connectionStatusStream
                                    .distinctUntilChanged()
                                    .switchMap(DelayedBooleanMapper.INSTANCE)
                                else -> Observable.just(false)
                            }
                        }).observeOnMain().untilDetach(this@PendingView).subscribeBy { shouldResume ->
                val animation = binding.animation
                // true plays the segment from the "start" marker to "loop_start", with
                // PendingAnimationEndListener attached.
                if (shouldResume) {
                    animation.binding.dispatchingAnimation.repeatCount = 0
                    animation.binding.dispatchingAnimation.setMinAndMaxFrame("start", "loop_start", false)
                    animation.binding.dispatchingAnimation.playAnimation()
                    animation.binding.dispatchingAnimation.addAnimatorListener(PendingAnimationEndListener(animation))
                } else {
                    animation.binding.dispatchingAnimation.repeatCount = 0
                    animation.binding.dispatchingAnimation.setMinAndMaxFrame("loop_start", "loop_end", false)
                    // false resumes from the current frame within the "loop_start"–"loop_end"
                    // range rather than restarting.
                    animation.binding.dispatchingAnimation.resumeAnimation()
                }
            }

            (rideStatusStream
                        .map(NotCanceledMapper.INSTANCE)
                        .distinctUntilChanged()).observeOnMain().untilDetach(this@PendingView).subscribeBy { isDispatching ->
                binding.scroll.scrollable = isDispatching
                // The sheet collapses on every change in status. Scrolling and the dim are enabled
                // only while the ride is not canceled.
                binding.scroll.collapse()
                binding.dim.setVisibleOrGone(isDispatching)
            }

            dispatchingStatusText.observeOnMain().untilDetach(this@PendingView)
                .subscribeBy { binding.header.title = it }

            rideStream.observeOnMain().untilDetach(this@PendingView)
                .subscribeBy { ride ->
                    binding.header.rideType = ride.typeDescription?.name
                    // header icon drawable per ride category
                    val icon = when (ride.getRideType().ordinal) {
                        0, 1 -> 2131230835
                        2 -> 2131230844
                        3 -> 2131230838
                        4 -> 2131230843
                        5 -> 2131230835
                        else -> throw NoWhenBranchMatchedException()
                    }
                    binding.header.icon = ContextCompat.getDrawable(context, icon)
                    // origin and destination must be non-null here; !! throws otherwise.
                    binding.routeView.showRoute(ride.origin!!, ride.destination!!, ride.waypoints)
                    // With no estimation, the cost view keeps whatever it showed before.
                    ride.estimation?.let {
                        binding.costView.setContent(
                            context.getString(R.string.ride_info_layout_estimated_cost),
                            it
                        )
                    }
                    binding.vehicleItem.setContent(ride.userVehicle)
                    binding.couponItem.setContent(ride.coupon)
                    // The reason row appears only for business payment profiles, but its content
                    // is set in every case.
                    binding.bizReasonItem.setVisibleOrGone(ride.paymentProfile?.type == PaymentProfileDTO.AccountType.BUSINESS)
                    binding.bizReasonItem.setContent(ride.bizReason?.value)
                }

            (rideStream
                        .map(FlagValueMapper.INSTANCE)
                        .distinctUntilChanged()).observeOnMain().untilDetach(this@PendingView).subscribeBy { isSynovia ->
                binding.header.setTheme(if (isSynovia) PendingHeader.Theme.NAVY else PendingHeader.Theme.WHITE)
                // Both the scrolling handle and the fixed handle follow the same theme as the
                // header.
                listOf(binding.handle, binding.fixedHandle).forEach {
                    it.setTheme(if (isSynovia) RideScrollHandleView.Theme.NAVY else RideScrollHandleView.Theme.WHITE)
                }
                binding.vehicleItem.setVisibleOrGone(isSynovia)
            }

            // The payment row redraws on every ride emission and whenever hasOnlyPerson changes.
            Observables.combineLatest(
                        rideStream,
                        hasOnlyPerson.distinctUntilChanged()
                    ).observeOnMain().untilDetach(this@PendingView).subscribeBy { (ride, onlyPerson) ->
                binding.paymentItem.setContent(ride.paymentMethod, ride.paymentProfile, onlyPerson)
            }

            Observables.combineLatest(
                        rideStream.map(FlagValueMapper.INSTANCE).distinctUntilChanged(),
                        rideStream.map(RideNoteMapper.INSTANCE).distinctUntilChanged()
                    ).observeOnMain().untilDetach(this@PendingView).subscribeBy { (isSynovia, warning) ->
                if (isSynovia) {
                    binding.header.subtitle = context.getString(R.string.ride_info_synovia_pending_description)
                    binding.warningText.setText(R.string.ride_info_synovia_warning_message)
                } else {
                    binding.header.subtitle = warning
                    binding.warningText.text = warning
                }
                // The container hides whenever the resulting warning text is null or empty.
                binding.warningContainer.setVisibleOrGone(!binding.warningText.text.isNullOrEmpty())
            }

            alternativeRideSuggestion.distinctUntilChanged().observeOnMain().untilDetach(this@PendingView)
                .subscribe {
                    // The payload passed on may be null.
                    showAlternativeSuggestion(it.value)
                }

            // Back presses collapse the sheet.
            backPressEventSubject.observeOnMain().untilDetach(this@PendingView)
                .subscribeBy { binding.scroll.collapse() }
        }
    }

    //endregion

    //region scroll view

    override fun onTranslationChanged(value: Float) {
        // Progress is 0 when collapsed and grows toward 1 as the sheet rises. For example, max
        // 1660 and value 830 give 0.5, and value 1660 gives 0.
        val progress = (
            1F - (value / binding.scroll.maxTranslationY)
        ).coerceIn(0F, 1F)

        // flung is compared with true because it may be null. The control gets the remaining
        // fraction capped at 0.5: progress 0.2 sends 0.5, and progress 0.7 sends 0.3.
        if (binding.scroll.flung == true) {
            interactable?.setProgress((1F - progress).coerceIn(0F, 0.5F))
            binding.dim.alpha = progress
        } else {
            binding.dim.alpha = 0F
        }

        // The exact float comparison works because the collapsed position is assigned from
        // maxTranslationY itself.
        binding.dim.setVisibleOrGone(value != binding.scroll.maxTranslationY)

        // The fixed handle shows only at exactly minTranslationY, where it matches the handle's
        // position.
        binding.fixedHandle.setVisibleOrGone(value == binding.scroll.minTranslationY)

        // Only the exact ends call setSynovia. Values in between leave the last state unchanged.
        when(progress) {
            1F -> interactable?.setSynovia(true)
            0F -> interactable?.setSynovia(false)
        }
    }

    private fun showAlternativeSuggestion(payload: UserSubscribeRideEvent.AlternativeRideSuggestionPayload?) {
        // Fades the premium suggestion from alpha 0 to 1 over 300 ms after a 300 ms delay. The
        // listener receives this view, the duration and the payload.
        AnimatorSet().apply {
            val duration = 300L
            setDuration(duration)
            startDelay = duration
            play(
                ObjectAnimator.ofFloat(binding.premiumSuggestion.root, View.ALPHA, 0F, 1F)
            )
            addListener(SuggestionAnimationListener(this@PendingView, duration, payload))
        }.start()
    }

    //endregion

}
