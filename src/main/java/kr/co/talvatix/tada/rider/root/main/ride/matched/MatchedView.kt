package kr.co.talvatix.tada.rider.root.main.ride.matched

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.di.session.AnalyticsEvent
import app.ride.cancel.matched.MatchedPresenter
import app.ride.cancel.matched.MatchedStatusMapper
import app.ride.cancel.matched.RideViewCallbacks
import app.rider.api.RideTypeIconMapper
import app.util.bindView
import app.util.clicks
import app.util.getRideType
import app.util.observeOnMain
import app.util.setVisibleOrGone
import app.util.sizeChanges
import app.util.untilDetach
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.ride.component.RideBizReasonSelectionView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideCostView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideCouponSelectionView
import kr.co.talvatix.tada.rider.root.main.ride.component.RidePaymentSelectionView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideRouteView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideScrollView
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaFrameLayout
import kr.co.talvatix.tada.widget.TadaImageView
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaTextView

/**
 * The matched screen: a sheet over the map with the ride status, the driver profile, the route, the
 * fare and the ride's payment, coupon and business reason, plus the cancel, safety-message and
 * current-fee buttons. Everything it shows comes from [presenter]; every user action goes to the
 * interactor returned by [interactableDelegate], and does nothing while that returns null.
 */
class MatchedView(
    context: Context,
    attrs: AttributeSet?,
) : TadaConstraintLayout(context, attrs), RideScrollView.Listener {

    lateinit var interactableDelegate: () -> RideViewCallbacks?

    val interactable: RideViewCallbacks?
        get() = interactableDelegate()

    lateinit var presenter: MatchedPresenter

    /** Gives the ride-type icon shown next to the status. */
    lateinit var resourceProvider: RideTypeIconMapper

    /** The child RIBs' views go into these three containers. */
    val menuContainer: TadaFrameLayout by bindView(R.id.menu_container)
    val driverProfileContainer: TadaFrameLayout by bindView(R.id.driver_profile_container)
    val myLocationButtonContainer: TadaFrameLayout by bindView(R.id.my_location_button_container)

    private val scroll: RideScrollView by bindView(R.id.scroll)
    private val content: TadaLinearLayout by bindView(R.id.content)
    private val rideTypeIcon: TadaImageView by bindView(R.id.ride_type_icon)
    private val title: TadaTextView by bindView(R.id.title)
    private val subtitle: TadaTextView by bindView(R.id.subtitle)
    private val routeView: RideRouteView by bindView(R.id.route_view)
    private val costView: RideCostView by bindView(R.id.cost_view)
    private val paymentItem: RidePaymentSelectionView by bindView(R.id.payment_item)
    private val couponItem: RideCouponSelectionView by bindView(R.id.coupon_item)
    private val bizReasonItem: RideBizReasonSelectionView by bindView(R.id.biz_reason_item)
    private val safetyMessageButton: View by bindView(R.id.safety_message_button)
    private val currentFeeButton: View by bindView(R.id.current_fee_button)
    private val cancelButton: View by bindView(R.id.cancel_button)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scroll.listener = this

        // The sheet rests with only its head (handle, status and driver profile) above the bottom
        // edge, and opens up to showing all of its content.
        Observables.combineLatest(sizeChanges(), content.sizeChanges())
            .filter { height > 0 && content.height > 0 }
            .untilDetach(this)
            .subscribeBy {
                scroll.minTranslationY = (height - content.height).coerceAtLeast(0).toFloat()
                scroll.maxTranslationY = (height - driverProfileContainer.bottom).coerceAtLeast(0).toFloat()
                scroll.translationY = scroll.maxTranslationY
            }

        cancelButton.clicks(AnalyticsEvent.MATCHED_CANCEL).untilDetach(this)
            .subscribeBy { interactable?.cancel() }
        safetyMessageButton.clicks(AnalyticsEvent.MATCHED_SAFETY_MESSAGE).untilDetach(this)
            .subscribeBy { interactable?.reset() }
        currentFeeButton.clicks(AnalyticsEvent.MATCHED_CURRENT_FEE).untilDetach(this)
            .subscribeBy { interactable?.hideLoading() }
        paymentItem.binding.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_PAYMENT_METHOD).untilDetach(this)
            .subscribeBy { interactable?.showDetails() }
        couponItem.binding.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_COUPON).untilDetach(this)
            .subscribeBy { interactable?.hide() }
        bizReasonItem.editButton.clicks(AnalyticsEvent.MATCHED_UPDATE_RIDE_REASON).untilDetach(this)
            .subscribeBy { interactable?.close() }

        presenter.presenting.run {
            // The status texts also depend on the clock (ETA, no-show time), so they are rebuilt on
            // every timer tick as well as on every ride update.
            Observables.combineLatest(rideStream, timerStream.map { Unit })
                .map(MatchedStatusMapper(presenter))
                .distinctUntilChanged()
                .observeOnMain()
                .untilDetach(this@MatchedView)
                .subscribeBy { (titleText, subtitleText) ->
                    title.text = titleText
                    subtitle.text = subtitleText
                    subtitle.setVisibleOrGone(subtitleText.isNotEmpty())
                }

            rideStream.observeOnMain().untilDetach(this@MatchedView)
                .subscribeBy { ride ->
                    rideTypeIcon.setImageResource(resourceProvider.getRideTypeIconRes(ride.getRideType()))
                    val origin = ride.origin
                    val destination = ride.destination
                    if (origin != null && destination != null) {
                        routeView.showRoute(origin, destination, ride.waypoints)
                    }
                    costView.setContent(context.getString(R.string.ride_info_layout_estimated_cost), ride.estimation)
                    couponItem.setContent(ride.coupon)
                    bizReasonItem.setVisibleOrGone(ride.paymentProfile?.type == PaymentProfileDTO.AccountType.BUSINESS)
                    bizReasonItem.setContent(ride.bizReason?.value)
                }

            Observables.combineLatest(rideStream, hasOnlyPersonalProfile.distinctUntilChanged())
                .observeOnMain()
                .untilDetach(this@MatchedView)
                .subscribeBy { (ride, onlyPersonal) ->
                    paymentItem.setContent(ride.paymentMethod, ride.paymentProfile, onlyPersonal)
                }

            // Back while the sheet is open (see setVisible below) brings it back to rest.
            resumeSubject.observeOnMain().untilDetach(this@MatchedView)
                .subscribeBy { scroll.expand() }
        }
    }

    /**
     * Reports how far the sheet is open (0 at rest, 1 fully open), whether it is open at all, and
     * how much of the screen it leaves to the map: the top padding is the menu button's area and
     * the bottom padding the part the sheet covers.
     */
    override fun onTranslationChanged(translationY: Float) {
        val range = scroll.maxTranslationY - scroll.minTranslationY
        val progress = if (range > 0F) ((scroll.maxTranslationY - translationY) / range).coerceIn(0F, 1F) else 0F
        interactable?.setProgress(progress)
        interactable?.setVisible(progress > 0F)
        interactable?.setSize(menuContainer.bottom, (height - translationY).toInt().coerceAtLeast(0))
    }
}
