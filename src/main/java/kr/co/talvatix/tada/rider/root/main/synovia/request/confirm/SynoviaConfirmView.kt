/*
 * Builds the ride-confirmation screen: it finds its child views, plays an entrance animation once
 * the first layout is done, and binds the views to streams from a presenter. In onFinishInflate
 * the view registers itself, pads for the status bar, strikes through the original price and
 * schedules the animation before the next draw. detach() subscribes each presenter stream and each
 * click stream to a binder or action object, and every subscription is ended through
 * untilDetach(this). presenter and interactableDelegate must be assigned before detach() or
 * interactable is used.
 */
package kr.co.talvatix.tada.rider.root.main.synovia.request.confirm

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.TextView

import androidx.core.view.doOnPreDraw

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.rx.actions.subscribeSimple
import app.core.ListenerRegistry
import app.rib.actionable.Detachable
import app.ui.transition.TransitionInterpolators
import app.util.addPaddingForStatusBar
import app.util.clicksWithLog
import app.util.clicksWithoutLog
import app.util.observeOnMain
import app.util.sizeChanges
import app.util.untilDetach
import app.util.viewProperty

import app.di.session.AnalyticsEvent
import rider.synovia.confirm.ConfirmPresenterHolder
import rider.synovia.confirm.CouponBinder
import rider.synovia.confirm.SynoviaConfirmListener
import rider.synovia.confirm.EstimationBinder
import rider.synovia.confirm.EstimationFetcher
import rider.synovia.confirm.LoadingCoverAnimationAction
import rider.synovia.confirm.ConfirmViewSizeAction
import rider.synovia.confirm.PaymentProfileBinder
import rider.synovia.confirm.RequestTagsBinder
import rider.synovia.confirm.RideEstimationFetcher
import rider.synovia.confirm.VehicleInfoBinder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

import unnamed.ButtonEnabledConsumer
import unnamed.ClickAction

class SynoviaConfirmView(
  context: Context,
  attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs), Detachable {

  /**
   * The delegate is called again on every read, so callers always get whatever listener it returns
   * now. Reading this before interactableDelegate is assigned throws, because the delegate is
   * lateinit.
   */
  val interactable: SynoviaConfirmListener get() = interactableDelegate.invoke()
  private val backButton: View by viewProperty(R.id.btn_back)
  val myLocationButton: FloatingActionButton by viewProperty(R.id.btn_my_location)
  val tagSelectorButton: View by viewProperty(R.id.btn_tag_selector)
  private val tagSelectorIcon: View by viewProperty(R.id.tag_selector_icon)
  val tagSelectorText: TextView by viewProperty(R.id.tag_selector_text)
  private val bottomContainer: View by viewProperty(R.id.bottom_container)
  val container: ViewGroup by viewProperty(R.id.container)
  val loadingCover: View by viewProperty(R.id.loading_cover)
  val loadingAnimation: LottieAnimationView by viewProperty(R.id.loading_animation)
  val retryButton: View by viewProperty(R.id.retry_button)
  val vehicleSection: SynoviaConfirmSection by viewProperty(R.id.vehicle_section)
  val paymentSection: SynoviaConfirmSection by viewProperty(R.id.payment_section)
  val couponSection: SynoviaConfirmSection by viewProperty(R.id.coupon_section)
  val priceText: TextView by viewProperty(R.id.price_text)
  val originalPriceText: TextView by viewProperty(R.id.original_price_text)
  val requestButton: View by viewProperty(R.id.btn_request)

  /**
   * Read only in detach(), so it must be set before that method runs.
   */
  lateinit var presenter: ConfirmPresenterHolder
  lateinit var interactableDelegate: () -> SynoviaConfirmListener

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The layout preview in edit mode skips all runtime wiring and the animation.
    if (isInEditMode) return

    ListenerRegistry.notifyListeners(this)
    addPaddingForStatusBar()

    // The OR keeps the existing paint flags and adds only the strike-through.
    originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // Heights are 0 before layout, so waiting for the pre-draw pass lets the slide-up start from
    // the bottom container's measured height.
    doOnPreDraw {
      playEntranceAnimation()
    }
  }

  override fun detach() {
    // Each subscription below runs on the main thread where it touches views and is disposed
    // through untilDetach(this).
    if (isInEditMode) return

    tagSelectorButton.sizeChanges()
      .untilDetach(this)
      .subscribeSimple(onNext = ConfirmViewSizeAction(this@SynoviaConfirmView))

    // Only whether an estimation is present is passed on, as a boolean, to the consumer with index
    // 0.
    presenter.presenting
      .estimation
      .map { it.isPresent }
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = ButtonEnabledConsumer(0, this))

    // combineLatest emits nothing until both sources have emitted once, then emits on each change
    // from either. distinctUntilChanged drops repeated values before they reach the binder.
    val vehicleState = Observables.combineLatest(
      presenter.presenting.vehicle.distinctUntilChanged(),
      presenter.presenting.hasMultipleVehicles.distinctUntilChanged()
    )
      .observeOnMain()
      .untilDetach(this)
    vehicleState.subscribeSimple(onNext = VehicleInfoBinder(this))

    val paymentState = Observables.combineLatest(
      presenter.presenting.selectedPaymentProfile.distinctUntilChanged(),
      presenter.presenting.shouldShowProfile.distinctUntilChanged()
    )
      .observeOnMain()
      .untilDetach(this)
    paymentState.subscribeSimple(onNext = PaymentProfileBinder(this))

    presenter.presenting
      .selectedCoupon
      .distinctUntilChanged()
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = CouponBinder(this))

    // The presenter's estimation stream is wrapped twice through Observable.create, and only the
    // outer result is bound to the view.
    val estimation = Observable.create(EstimationFetcher(presenter.presenting.estimation))
    Observable.create(RideEstimationFetcher(estimation))
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = EstimationBinder(this))

    presenter.presenting
      .cameraMovedByGesture
      .distinctUntilChanged()
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = ButtonEnabledConsumer(1, this))

    // Only the count of the user's request tags reaches the binder, not the tags.
    presenter.prefs
      .userRequestTags.observe()
      .map { it.size }
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = RequestTagsBinder(this))

    // hide() stops downstream code from reaching the source object behind the stream.
    presenter.presenting
      .estimationApiStatus
      .hide()
      .observeOnMain()
      .untilDetach(this)
      .subscribeSimple(onNext = LoadingCoverAnimationAction(this))

    // Each click source is sent to a ClickAction with its own index from 0 to 7. The clicksWithLog
    // sources also take an analytics event, and the clicksWithoutLog sources take none.
    backButton.clicksWithoutLog()
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(0, this))

    myLocationButton.clicksWithoutLog()
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(1, this))

    tagSelectorButton.clicksWithLog(AnalyticsEvent.SYNOVIA_CONFIRM_TAG_SELECTOR)
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(2, this))

    vehicleSection.clicksWithLog(AnalyticsEvent.SYNOVIA_CONFIRM_OPEN_VEHICLE)
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(3, this))

    paymentSection.clicksWithLog(AnalyticsEvent.SYNOVIA_CONFIRM_OPEN_PAYMENT)
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(4, this))

    couponSection.clicksWithLog(AnalyticsEvent.SYNOVIA_CONFIRM_OPEN_COUPON)
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(5, this))

    requestButton.clicksWithLog(AnalyticsEvent.SYNOVIA_CONFIRM_REQUEST)
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(6, this))

    retryButton.clicksWithoutLog()
      .untilDetach(this)
      .subscribeSimple(onNext = ClickAction(7, this))
  }

  private fun playEntranceAnimation() {
    // Initial states
    tagSelectorButton.apply {
      // A pivot at the left edge makes the horizontal scale grow rightward from that edge instead
      // of from the center.
      pivotX = 0f
      scaleX = 0f
    }
    bottomContainer.alpha = 0f
    tagSelectorIcon.alpha = 0f
    tagSelectorText.alpha = 0f

    val bottomSheetFadeIn = ObjectAnimator.ofFloat(bottomContainer, View.ALPHA, 0f, 1f).apply {
      duration = 200
    }

    // With a height of 300 px, translationY animates from 300 to 0, so the container starts pushed
    // down by its own height and rises into place.
    val bottomSheetSlideUp = ObjectAnimator.ofFloat(
      bottomContainer,
      View.TRANSLATION_Y,
      bottomContainer.height.toFloat(),
      0f
    ).apply {
      duration = 400
      interpolator = TransitionInterpolators.EASE_IN_OUT
    }

    val tagSelectorSlideIn = ObjectAnimator.ofFloat(tagSelectorButton, View.SCALE_X, 0f, 1f).apply {
      duration = 500
      // The control points (0.7, 0) and (0, 1) flatten both ends of the curve, so the scale starts
      // slowly and settles slowly.
      interpolator = PathInterpolator(0.7f, 0f, 0f, 1f)
    }

    val contentFadeIn = AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofFloat(tagSelectorIcon, View.ALPHA, 0f, 1f),
        ObjectAnimator.ofFloat(tagSelectorText, View.ALPHA, 0f, 1f)
      )
      // A duration set on an AnimatorSet overrides its children, so both fades last 200 ms.
      duration = 200
    }

    // The fade-in runs alongside the slide-up; the rest follows one after another
    AnimatorSet().apply {
      // Both play() and playSequentially() start their first animator at time zero. The 200 ms
      // fade therefore ends during the 400 ms slide. The scale follows at 400 ms and the content
      // fade at 900 ms, so the whole set ends at 1100 ms.
      play(bottomSheetFadeIn)
      playSequentially(
        bottomSheetSlideUp,
        tagSelectorSlideIn,
        contentFadeIn
      )
      start()
    }
  }

}
