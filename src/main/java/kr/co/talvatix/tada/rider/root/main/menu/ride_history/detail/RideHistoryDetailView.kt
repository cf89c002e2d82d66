/*
 * Shows the detail screen for one past ride. detach() binds the layout, sends button clicks to the
 * listener returned by interactableDelegate, and subscribes to the presenter's ride, call-button,
 * rating and extra-payment streams. Each stream is observed on the main thread and ends when the
 * view detaches. Every ride emission rebinds the date, route, driver, receipt and fee-policy
 * sections and decides which action rows are visible, while extra payments are drawn as receipt
 * views that are reused between emissions. presenter and interactableDelegate are lateinit, so
 * both must be assigned before detach() runs.
 */
package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.children

import app.util.addPaddingForStatusBar
import app.util.clicks
import app.util.findCancellationPolicy
import app.util.formatTimeMillis
import app.util.getStatusTimeMillis
import app.util.isCanceled
import app.core.shared.util.isCanceledByAccident
import app.util.observeOnMain
import app.util.setVisible
import app.util.setVisibleOrGone
import app.util.throttledClicks
import app.util.toGenericRide
import app.util.untilDetachObservable

import app.core.ListenerRegistry
import app.rib.actionable.Detachable

import app.rx.actions.subscribeNext

import app.ride.history.detail.RideHistoryDetailListener
import app.ride.history.detail.PresentingHolder

import app.di.session.AnalyticsEvent
import app.ui.routeview.RideHistoryDetailViewBinding

import org.threeten.bp.format.DateTimeFormatter


import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideCancellationFeeType
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView
import kr.co.talvatix.tada.widget.TadaLinearLayout

class RideHistoryDetailView(
    context: Context,
    attrs: AttributeSet?
) : TadaLinearLayout(context, attrs), Detachable {
    lateinit var presenter: PresentingHolder
    /**
     * The listener is read again through interactable on each click, so when it returns null the
     * safe call skips the action.
     */
    lateinit var interactableDelegate: () -> RideHistoryDetailListener?
    val interactable: RideHistoryDetailListener? get() = interactableDelegate.invoke()
    private lateinit var binding: RideHistoryDetailViewBinding
    /**
     * The pattern comes from a string resource and is built once, when the view is constructed.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.ride_history_detail_date_format))
    /**
     * Holds receipt views taken out of receiptsContainer. Entries stay here across extra-payment
     * emissions and are taken from the end.
     */
    private val receiptViews = mutableListOf<RideHistoryReceiptView>()

    /**
     * Does all one-time setup, and the binding is created here, so every other use of binding
     * depends on this having run first. Each click only forwards to a listener method. The
     * business-reason edit button uses clicks, and every other button here uses throttledClicks.
     */
    override fun detach() {
        addPaddingForStatusBar()
        binding = RideHistoryDetailViewBinding.bind(this)
        binding.toolbar.navigateUpButton?.setOnClickListener { interactable?.onDismiss() }
        binding.driver.binding.callDriverBtn.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_CALL_DRIVER).untilDetachObservable(this).subscribeNext { interactable?.onRetry() }
        binding.driver.binding.synoviaInsurance.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_INSURANCE).untilDetachObservable(this).subscribeNext { interactable?.onClose() }
        binding.bizReason.binding.bizReasonEditBtn.clicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_UPDATE_BIZ_REASON).untilDetachObservable(this).subscribeNext { interactable?.onLoad() }
        binding.sendToEmail.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_SEND_TO_EMAIL).untilDetachObservable(this).subscribeNext { interactable?.onShowReceipt() }
        binding.lostItem.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_LOST_ITEM).untilDetachObservable(this).subscribeNext { interactable?.onShare() }
        binding.help.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_HELP).untilDetachObservable(this).subscribeNext { interactable?.onRouteBack() }
        binding.fine.throttledClicks(AnalyticsEvent.RIDE_HISTORY_DETAIL_SYNOVIA_FINE).untilDetachObservable(this).subscribeNext { interactable?.onRideSelected() }
        // distinctUntilChanged skips rebinding when an equal ride is emitted again.
        presenter.presenting.rideSubject.distinctUntilChanged().observeOnMain().untilDetachObservable(this).subscribeNext { ride ->
            binding.content.setVisible()
            val genericRide = ride.toGenericRide()
            binding.date.text = genericRide.getStatusTimeMillis()?.let { dateTimeFormatter.formatTimeMillis(it) }
            binding.rideType.text = ride.typeDescription?.name
            binding.rideRoute.bindRide(genericRide, RideHistoryRouteView.RouteStyle.FULL)
            // True unless the ride is canceled for a reason other than an accident. For example, a
            // CANCELED ride that was not canceled by accident gives false, which hides the driver,
            // lost-item and fine rows; the inquiry row then shows only if a fee applies.
            val isNoFee = ride.status != RideDTO.RideStatus.CANCELED || genericRide.isCanceledByAccident
            binding.driver.setVisibleOrGone(isNoFee)
            binding.driver.ride = ride
            // The business reason is shown only for rides on a BUSINESS profile that were not
            // canceled.
            binding.bizReason.setVisibleOrGone(ride.paymentProfile?.type == PaymentProfileDTO.AccountType.BUSINESS && !ride.isCanceled)
            binding.bizReason.bizReason = ride.bizReason?.value
            // The no-fee notice appears when there is no receipt, but the receipt section is still
            // bound even when the receipt is null.
            binding.noFee.setVisibleOrGone(ride.receipt == null)
            binding.receipt.bind(ride.receipt, ride.paymentMethod, ride.paymentProfile)
            binding.feePolicyContainer.setVisibleOrGone(genericRide.findCancellationPolicy()?.cancellationFeeDescription != null)
            binding.feePolicy.text = genericRide.findCancellationPolicy()?.cancellationFeeDescription?.value
            // A null fee type or null value gives false through == true, so only a known kind
            // other than NO_CANCELLATION_FEE counts as a fee.
            val hasFee = ride.cancellationFeeType?.value?.run { this != RideCancellationFeeType.Kind.NO_CANCELLATION_FEE } == true
            binding.inquiry.setVisibleOrGone(isNoFee || hasFee)
            binding.help.setVisibleOrGone(hasFee)
            // A missing flag is treated as a non-synovia ride.
            val isSynovia = ride.isSynovia?.value ?: false
            // The lost-item and fine rows never show together, since isSynovia picks one of them,
            // and both are hidden when isNoFee is false.
            binding.lostItem.setVisibleOrGone(isNoFee && !isSynovia)
            binding.fine.setVisibleOrGone(isNoFee && isSynovia)
        }
        presenter.presenting.callDriverButtonSubject.distinctUntilChanged().observeOnMain().untilDetachObservable(this).subscribeNext { show ->
            binding.driver.setCallButtonVisible(show)
        }
        // A null rating value is wrapped in an Optional so it can pass through the stream, and the
        // driver rating is then set to null.
        presenter.presenting.ratingSubject.map { option -> Optional(option.value?.toFloat()) }.observeOnMain().untilDetachObservable(this).subscribeNext { rating ->
            binding.driver.rating = rating.value
        }
        presenter.presenting.extraPaymentsSubject.hide().observeOnMain().untilDetachObservable(this).subscribeNext { rideExtraPayments ->
            // Keep the current receipt views so they can be reused below
            binding.receiptsContainer.children.forEach { it.takeIf { it is RideHistoryReceiptView }.also { (it as? RideHistoryReceiptView)?.let { receiptView -> receiptViews.add(receiptView) } } }
            // This removes every child, including any that are not receipt views.
            binding.receiptsContainer.removeAllViews()
            rideExtraPayments.forEach { item ->
                val view = receiptViews.removeLastOrNull() ?: RideHistoryReceiptView(context)
                view.bind(
                    item.receipt,
                    item.paymentMethod,
                    item.paymentProfile,
                    context.getString(
                        when(item.type){
                            // Tips get their own title, and every other extra payment type uses
                            // the generic extra-fee title.
                            UserListRideExtraPaymentsResult.RideExtraPaymentDTO.RideExtraPaymentType.TIP -> R.string.ride_history_detail_fee_tip_title
                            else -> R.string.receipt_extra_fee_cost
                        }
                    )
                )
                binding.receiptsContainer.addView(view)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Returns early in the layout editor preview, so the registry is notified only at runtime.
        if (isInEditMode) return
        ListenerRegistry.notifyListeners(this)
    }
}
