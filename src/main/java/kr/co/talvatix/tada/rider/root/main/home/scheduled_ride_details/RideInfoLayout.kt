/*
 * A custom constraint layout that shows a ride summary and exposes its payment, coupon and reason
 * selection views so a parent can wire their edit buttons. Construction inflates the layout into
 * itself, notifies ListenerRegistry and adds strike-through to the original cost. setRideInfo then
 * resets the route text and selections and fills in both cost views.
 */
package kr.co.talvatix.tada.rider.root.main.home.scheduled_ride_details

import app.util.viewPropertyFromFactory
import app.util.setVisibleOrGone
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.core.ListenerRegistry
import rider.fare.formatCostRange
import rider.fare.formatEstimatedCost
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.root.main.ride.component.RideBizReasonSelectionView
import kr.co.talvatix.tada.rider.root.main.ride.component.RideCouponSelectionView
import kr.co.talvatix.tada.rider.root.main.ride.component.RidePaymentSelectionView
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import kr.co.talvatix.tada.widget.TadaTextView

class RideInfoLayout(
    context: Context, attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs) {

    /**
     * Each property is bound to a child view by id, so it can be read only after init has inflated
     * the layout.
     */
    private val originTextView by viewPropertyFromFactory<TextView>(R.id.origin)
    private val destinationTextView by viewPropertyFromFactory<TextView>(R.id.destination)
    private val originalEstimatedCostView by viewPropertyFromFactory<TextView>(R.id.original_estimated_cost)
    private val estimatedCostView by viewPropertyFromFactory<TadaTextView>(R.id.estimated_cost)
    /**
     * These three are public because ScheduledRideDetailsView subscribes to their edit buttons.
     */
    val paymentOptionItemView by viewPropertyFromFactory<RidePaymentSelectionView>(R.id.payment_container)
    val couponItemView by viewPropertyFromFactory<RideCouponSelectionView>(R.id.coupon_container)
    val reasonItemView by viewPropertyFromFactory<RideBizReasonSelectionView>(R.id.reason_container)

    init {
        // Inflating must come first, because the paint change below reads a child view that exists
        // only after this call.
        inflate(context, R.layout.ride_info_layout, this)
        ListenerRegistry.notifyListeners(this)

        // The OR keeps the paint's existing flags and only adds strike-through.
        originalEstimatedCostView.paintFlags =
            originalEstimatedCostView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Clears the origin and destination text and resets the payment and reason selections before
     * setting both cost texts.
     */
    fun setRideInfo(rideInfoParams: RideInfoParams) {
        originTextView.text = ""
        destinationTextView.text = ""
        paymentOptionItemView.setContent(null, null, false)
        reasonItemView.setVisibleOrGone(null == PaymentProfileDTO.AccountType.BUSINESS)
        reasonItemView.setContent(null)

        val costRange = formatCostRange(context, null)
        // The view is gone, taking no space, whenever formatCostRange returns null, and it shows
        // the formatted range otherwise.
        originalEstimatedCostView.setVisibleOrGone(costRange != null)
        originalEstimatedCostView.text = costRange
        estimatedCostView.text = formatEstimatedCost(context, null)
    }

    class RideInfoParams {
    }
}
