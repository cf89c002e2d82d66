/*
 * Shows the ride-confirm screen: the route summary, the list of ride-type estimations, payment and
 * coupon rows, and the request, retry and back controls. After inflation, a call to detach()
 * subscribes every presenter stream and click stream, and each subscription lasts until the view's
 * detach signal. Estimation lists reach updateRideTypeItems, which rebuilds the rows and animates
 * the container height. That method records the estimation rows and item kinds that the binders
 * read back through the exposed accessors. Two entrance animations run from here: the route and
 * panel animation on first draw, and a fade of the ride-type list that only the companion helper
 * triggers.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.doOnPreDraw

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.alert.AlertDialogFactory
import app.cab.confirm.di.BizReasonTextBinder
import app.cab.confirm.di.ConfirmActions
import app.cab.confirm.di.ConfirmHeightUpdater
import app.cab.confirm.di.ConfirmPresenter
import app.cab.confirm.di.ConfirmRideTypeHeaderView
import app.cab.confirm.di.ConfirmTitleMapper
import app.cab.confirm.di.ConfirmViewAnimationListener
import unnamed.ConfirmViewVisibilityConsumer
import app.cab.confirm.di.CouponStateBinder
import app.cab.confirm.di.EstimationListBinder
import app.cab.confirm.di.EstimationsMapper
import app.cab.confirm.di.FadeInAnimator
import app.cab.confirm.di.IsFailurePredicate
import app.cab.confirm.di.IsLoadingPredicate
import app.cab.confirm.di.IsSuccessPredicate
import app.cab.confirm.di.OptionalToUnitMapper
import app.cab.confirm.di.OptionalUnwrapper
import app.cab.confirm.di.OptionalValueMapper
import app.cab.confirm.di.OptionalWrapMapper
import app.cab.confirm.di.PaymentProfileBinder
import app.cab.confirm.di.RideTypeHeightAnimationListener
import app.cab.confirm.di.RideTypeItemView
import app.core.ListenerRegistry
import app.di.session.AnalyticsEvent
import app.rib.actionable.Detachable
import app.ride.model.RideTiming
import app.rx.actions.subscribeEx
import app.util.clicks
import app.util.clicksWithoutLog
import app.util.dpToIntPx
import app.util.getNameOrAddress
import app.util.observeOnMain
import app.util.sizeChanges
import app.util.throttledClicks
import app.util.untilDetachObservable
import app.util.viewProperty

import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import app.cab.confirm.di.ConfirmViewPresenter

import kotlin.math.max
import kotlin.math.roundToInt

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class ConfirmView(context: Context, attrs: AttributeSet?) :
    TadaConstraintLayout(context, attrs), Detachable {

    /**
     * Read at once by detach(), so it must be assigned before detach() runs; an unset lateinit
     * throws on first read.
     */
    lateinit var presenter: ConfirmViewPresenter
    lateinit var interactableDelegate: () -> ConfirmActions
    lateinit var alertManager: AlertDialogFactory
    /**
     * Calls the delegate on every access, so each click gets whatever ConfirmActions the delegate
     * returns at that moment.
     */
    val interactable: ConfirmActions
        get() = interactableDelegate()

    val scheduledRideTimePickerContainer: ViewGroup by viewProperty(R.id.time_picker_container_view)

    private val backButton: ImageButton by viewProperty(R.id.btn_back)
    private val routeContainer: View by viewProperty(R.id.route_container)
    private val routeView: View by viewProperty(R.id.route)
    private val originView: TextView by viewProperty(R.id.route_origin)
    private val destinationView: TextView by viewProperty(R.id.route_destination)
    private val myLocationButton: FloatingActionButton by viewProperty(R.id.my_location_btn)
    val confirmContainer: View by viewProperty(R.id.confirm_container)
    private val retryButton: View by viewProperty(R.id.retry_btn)
    private val loadingView: LottieAnimationView by viewProperty(R.id.loading_view)
    private val rideTypeItemsContainer: ViewGroup by viewProperty(R.id.ride_type_items_container)
    private val separator: View by viewProperty(R.id.separator)
    private val paymentOptionContainer: View by viewProperty(R.id.payment_option_container)
    private val methodContainer: View by viewProperty(R.id.payment_method_container)
    private val methodTextView: TextView by viewProperty(R.id.method_text)
    private val profileContainer: View by viewProperty(R.id.payment_profile_container)
    private val profileIconImageView: ImageView by viewProperty(R.id.profile_icon)
    private val profileNameTextView: TextView by viewProperty(R.id.profile_name)
    private val profileMethodTextView: TextView by viewProperty(R.id.profile_method)
    private val couponContainer: View by viewProperty(R.id.coupon_container)
    private val couponTextView: TextView by viewProperty(R.id.coupon_text)
    private val couponDescriptionTextView: TextView by viewProperty(R.id.coupon_description)
    private val requestButton: Button by viewProperty(R.id.btn_request)

    /**
     * Holds only the estimation rows, in list order with headers skipped. Its indices therefore
     * run behind rideTypeIds wherever a header comes first.
     */
    private var rideTypeItemViews: List<RideTypeItemView> = emptyList()
    private var rideTypeIds: List<Int> = emptyList()
    /**
     * Measured in dp, not pixels. It starts at 148 to match the container height set in detach(),
     * and updateRideTypeItems compares against it and overwrites it.
     */
    var rideTypeItemsHeight = 148
    /**
     * The estimation streams below use startWith on this completable. Their upstream items pass
     * only after it completes, and if it errors they get that error instead.
     */
    val optionSelectionSubject = CompletableSubject.create()

    /** Views the confirm screen's binders and consumers reach. */
    val requestButtonOf: Button get() = requestButton
    val routeContainerOf: View get() = routeContainer
    val couponTextViewOf: TextView get() = couponTextView
    val couponDescriptionTextViewOf: TextView get() = couponDescriptionTextView
    val rideTypeItemsContainerOf: ViewGroup get() = rideTypeItemsContainer
    val methodContainerOf: View get() = methodContainer
    val methodTextViewOf: TextView get() = methodTextView
    val profileContainerOf: View get() = profileContainer
    val profileIconImageViewOf: ImageView get() = profileIconImageView
    val profileNameTextViewOf: TextView get() = profileNameTextView
    val profileMethodTextViewOf: TextView get() = profileMethodTextView

    /** The estimation rows shown, and the kind of each list item (1 estimation, 0 header). */
    val rideTypeItemViewsOf: List<RideTypeItemView> get() = rideTypeItemViews
    val rideTypeIdsOf: List<Int> get() = rideTypeIds

    /**
     * Runs once the XML children exist. That is why the viewProperty lookups above can resolve,
     * but this method reads only loadingView.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, it skips the registry notification and the loading
        // animation setup.
        if (isInEditMode) {
            return
        }

        ListenerRegistry.notifyListeners(this)
        // Makes the loading animation loop without end instead of playing once.
        loadingView.repeatCount = LottieDrawable.INFINITE
    }

    /**
     * Wires everything in one pass: size tracking, presenter bindings, click handlers and route
     * text. Each subscription goes through untilDetachObservable(this), so all of them end
     * together.
     */
    override fun detach() {
        // combineLatest emits only after both containers have reported a size, then again on every
        // later change of either one.
        val routeHeightObservables =
            Observables.combineLatest(routeContainer.sizeChanges(), confirmContainer.sizeChanges())
        routeHeightObservables.untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmHeightUpdater(this))

        presenter.presenting
            .selectedEstimation
            .map(OptionalValueMapper)
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(1, this))

        presenter.presenting
            .firstEstimation
            .map(IsFailurePredicate)
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(2, this))

        // distinctUntilChanged keeps consumer 3 from being called again when successive loading
        // states give the same result.
        presenter.presenting
            .firstEstimation
            .map(IsLoadingPredicate)
            .distinctUntilChanged()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(3, this))

        // Consumer 4 gets false at once from startWithItem. Success values follow only after
        // optionSelectionSubject completes.
        presenter.presenting
            .firstEstimation
            .map(IsSuccessPredicate)
            .startWith(optionSelectionSubject.hide())
            .observeOnMain()
            .startWithItem(false)
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(4, this))

        presenter.presenting.estimationsSubject
            .hide()
            .map(OptionalUnwrapper)
            .startWith(optionSelectionSubject.hide())
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(5, this))

        // Starting with Optional.none() lets combineLatest emit as soon as
        // shouldShowPaymentProfile does, before any profile has been selected.
        val paymentProfileThumbnails = presenter.presenting.selectedPaymentProfile
            .distinctUntilChanged()
            .startWithItem(Optional.none())
        val shouldShowPaymentProfile = presenter.presenting.shouldShowPaymentProfile
            .distinctUntilChanged()
        Observables.combineLatest(paymentProfileThumbnails, shouldShowPaymentProfile)
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = PaymentProfileBinder(this))

        // switchMap drops the previous inner stream from EstimationListBinder whenever a new
        // estimations value arrives, so only the latest list stays bound.
        presenter.presenting.estimationsSubject
            .hide()
            .startWith(optionSelectionSubject.hide())
            .map(EstimationsMapper)
            .observeOnMain()
            .switchMap(EstimationListBinder(this))
            .untilDetachObservable(this)
            .subscribe()

        presenter.presenting
            .selectedEstimation
            .map(ConfirmTitleMapper(presenter))
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = BizReasonTextBinder(this))

        presenter.presenting.selectedCouponAndIsAppliedSubject
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = CouponStateBinder(this))


        // take(1) lets FadeInAnimator run at most once per wiring: on the first value after
        // distinctUntilChanged, then the chain completes.
        presenter.presenting.selectedCouponAndIsAppliedSubject
            .map(OptionalWrapMapper)
            .distinctUntilChanged()
            .map(OptionalToUnitMapper)
            .take(1)
            .share()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = FadeInAnimator(this))

        presenter.presenting.myLocationButtonEnabled
            .distinctUntilChanged()
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx(onNext = ConfirmViewVisibilityConsumer(0, this))

        // Back uses clicksWithoutLog and passes no analytics event. Every other click below passes
        // an AnalyticsEvent.
        backButton.clicksWithoutLog().untilDetachObservable(this)
            .subscribeEx { interactable.back() }
        retryButton.clicks(AnalyticsEvent.CONFIRM_RETRY).untilDetachObservable(this)
            .subscribeEx { interactable.retry() }
        originView.clicks(AnalyticsEvent.CONFIRM_EDIT_ORIGIN).untilDetachObservable(this)
            .subscribeEx { interactable.editOrigin() }
        destinationView.clicks(AnalyticsEvent.CONFIRM_EDIT_DESTINATION).untilDetachObservable(this)
            .subscribeEx { interactable.editDestination() }
        // The payment, request and coupon controls use throttledClicks rather than clicks.
        paymentOptionContainer.throttledClicks(AnalyticsEvent.CONFIRM_OPEN_CARD)
            .untilDetachObservable(this)
            .subscribeEx { interactable.openCardSelectHub() }
        requestButton.throttledClicks(AnalyticsEvent.CONFIRM_REQUEST)
            .untilDetachObservable(this)
            .subscribeEx { interactable.request() }
        couponContainer.throttledClicks(AnalyticsEvent.CONFIRM_OPEN_COUPON)
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx { interactable.openCouponHub() }
        myLocationButton.clicks(AnalyticsEvent.CONFIRM_MY_LOCATION)
            .observeOnMain()
            .untilDetachObservable(this)
            .subscribeEx { interactable.centerToMyLocation() }


        val route = presenter.initParams.route
        val originString = route.origin.place.getNameOrAddress()
        val destinationString = presenter.initParams.route.destination.place.getNameOrAddress()
        // Fills a Point with the display size in pixels. Only size.x is used, as the screen width.
        val size = Point().apply { this@ConfirmView.display.getSize(this) }
        // This is the shared width budget for the origin and destination labels: the screen width
        // less 132 dp.
        val maxWidth = size.x - context.dpToIntPx(132)
        val halfMaxWidth = maxWidth / 2
        // Each measured text width is raised to at least 60 dp, so a short or empty name still
        // counts that much.
        val originTextWidth = max(originView.paint.measureText(originString).toInt(), context.dpToIntPx(60))
        val destinationTextWidth = max(destinationView.paint.measureText(destinationString).toInt(), context.dpToIntPx(60))
        // Resets the ride-type container to 148 dp, the starting value of rideTypeItemsHeight.
        rideTypeItemsContainer.layoutParams.height = context.dpToIntPx(148)

        // If the sum exceeds maxWidth, integer halving makes at least one side exceed
        // halfMaxWidth, so one branch always applies. Example with maxWidth 300 and half 150:
        // origin 250 and destination 100 give origin 200. Origin 200 and destination 180 give both
        // 150.
        if (originTextWidth + destinationTextWidth > maxWidth) {
            // 양쪽 텍스트가 모두 최대길이의 절반을 초과하면 양쪽을 절반으로, 한쪽만 초과하면 그쪽에 남은 길이를 설정
            if (originTextWidth > halfMaxWidth && destinationTextWidth > halfMaxWidth) {
                originView.width = halfMaxWidth
                destinationView.width = halfMaxWidth
            } else if (originTextWidth > halfMaxWidth) {
                originView.width = maxWidth - destinationTextWidth
            } else if (destinationTextWidth > halfMaxWidth) {
                destinationView.width = maxWidth - originTextWidth
            }
        }
        originView.text = originString
        destinationView.text = destinationString

        // animate
        doOnPreDraw {
            animateRouteIn()
        }
    }

    /**
     * Replaces every child of the container, so calling it again never stacks rows. An empty list
     * leaves the container empty with a target height of 0.
     */
    fun updateRideTypeItems(rideTypeItems: List<RideTypeItem>) {
        rideTypeItemsContainer.removeAllViews()
        val views = rideTypeItems.map { rideTypeItem ->
            val view = when (rideTypeItem) {
                is RideTypeItem.Estimation -> {
                    // Estimation rows are 74 dp tall. The pixel height is density times 74,
                    // rounded, matching the 74 used in the height sum below.
                    val rideTypeItemView = RideTypeItemView(context)
                    rideTypeItemsContainer.addView(
                        rideTypeItemView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (resources.displayMetrics.density * 74).roundToInt()
                        )
                    )
                    rideTypeItemView
                }
                is RideTypeItem.Header -> {
                    // Header rows are 32 dp tall, matching the 32 in the height sum below.
                    val headerView = ConfirmRideTypeHeaderView(context)
                    rideTypeItemsContainer.addView(
                        headerView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (resources.displayMetrics.density * 32).roundToInt()
                        )
                    )
                    headerView
                }
            }
            return@map view
        }
        rideTypeItemViews = views.filterIsInstance<RideTypeItemView>()
        // Keeps one kind per item, headers included, in the same order as rideTypeItems.
        rideTypeIds = rideTypeItems.map { it.kind }

        // The target height in dp is the sum of the row heights. For example, two headers and
        // three estimations give 2×32 + 3×74 = 286.
        val newHeight = rideTypeItems.fold(0) { acc, rideTypeItem ->
            acc + when (rideTypeItem) {
                is RideTypeItem.Estimation -> 74
                is RideTypeItem.Header -> 32
            }
        }

        // Animates only when the height changes. Both ends are converted from dp to pixels, and
        // RideTypeHeightAnimationListener applies each frame over 400 ms.
        if (newHeight != rideTypeItemsHeight) {
            ValueAnimator.ofInt(context.dpToIntPx(rideTypeItemsHeight), context.dpToIntPx(newHeight))
                .apply {
                    duration = 400
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(RideTypeHeightAnimationListener(this@ConfirmView))
                }
                .start()
            // Stored right away, before the animation ends, so a call during the animation
            // compares against the new target.
            rideTypeItemsHeight = newHeight
        }
    }

    /**
     * kind is the value that updateRideTypeItems copies into rideTypeIds.
     */
    sealed class RideTypeItem(val kind: Int) {
        /**
         * estimationIndex is carried in the item, but updateRideTypeItems never reads it.
         */
        data class Estimation(val estimation: UserListRideEstimationsResult.Estimation, val estimationIndex: Int) : RideTypeItem(1)
        data class Header(val requestType: RideTiming) : RideTypeItem(0)
    }

    /**
     * Fades the ride-type container from transparent to opaque over 200 ms. It is reached only
     * through the companion's animateRideTypeItemsIn.
     */
    private fun animateRideTypeItemsIn() {
        AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(rideTypeItemsContainer, ALPHA, 0f, 1f)
                    .setDuration(200)
            )
        }.start()
    }

    /**
     * Two separate play calls with no ordering between them, so the route fade and the panel slide
     * start together. Both take the set's 200 ms duration.
     */
    private fun animateRouteIn() {
        AnimatorSet().apply {
            duration = 200
            play(
                ObjectAnimator.ofFloat(routeView, ALPHA, 0f, 1f)
            )
            play(
                ObjectAnimator.ofFloat(confirmContainer, TRANSLATION_Y, confirmContainer.height.toFloat(), 0f)
            )
            // ConfirmViewAnimationListener receives the lifecycle callbacks for this route and
            // panel animation.
            addListener(ConfirmViewAnimationListener(this@ConfirmView))
        }.start()
    }

    /** Static access to the views for the Java consumers of this view's streams. */
    companion object {
        @JvmStatic fun myLocationButtonOf(view: ConfirmView): FloatingActionButton = view.myLocationButton
        @JvmStatic fun requestButtonOf(view: ConfirmView): Button = view.requestButton
        @JvmStatic fun retryButtonOf(view: ConfirmView): View = view.retryButton
        @JvmStatic fun loadingViewOf(view: ConfirmView): LottieAnimationView = view.loadingView
        @JvmStatic fun paymentOptionContainerOf(view: ConfirmView): View = view.paymentOptionContainer
        @JvmStatic fun couponContainerOf(view: ConfirmView): View = view.couponContainer
        @JvmStatic fun routeContainerOf(view: ConfirmView): View = view.routeContainer
        @JvmStatic fun rideTypeItemsContainerOf(view: ConfirmView): ViewGroup = view.rideTypeItemsContainer
        /**
         * This is the only entry point to the private ride-type fade.
         */
        @JvmStatic fun animateRideTypeItemsIn(view: ConfirmView) = view.animateRideTypeItemsIn()
    }
}
