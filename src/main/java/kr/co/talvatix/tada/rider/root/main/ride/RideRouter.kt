/*
 * Keeps one builder for each child screen or updater of a ride, all made from the same cancel
 * scope component. RouterAttachInfo holders record which child router is held. Each detach method
 * reads its holder, returns early when no router is held, and otherwise detaches that router from
 * this one. Only detachDroppedOff also clears its holder.
 */
package kr.co.talvatix.tada.rider.root.main.ride

import android.view.ViewGroup
import kr.co.talvatix.libs.android.rib.VCNCRouter
import app.ride.cancel.RideCancelBuilder
import app.ride.cancel.RideInteractor
import app.ride.bizreason.BizReasonUpdaterBuilder
import kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater.RideBizReasonUpdaterRouter
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledRouter
import app.ride.canceled.animation.CanceledViewBuilder
import ride.connectionstatus.ConnectionStatusViewBuilder
import ride.couponupdater.RideCouponUpdaterBuilder
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.DroppedOffRouter
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedRouter
import app.ride.cancel.matched.MatchedViewInflater
import ride.payment.updater.RidePaymentUpdaterBuilder
import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter
import ride.pending.PendingViewBuilder
import app.ride.reviewtip.TipReviewBuilder
import lib.ribs.router.holder.RouterHolder as RouterAttachInfo

/**
 * The container view group passed in at construction is kept as a public property, and the
 * component is shared by every builder below.
 */
class RideRouter (interactor: RideInteractor, component: RideCancelBuilder.CancelScope, val container:ViewGroup): VCNCRouter<RideInteractor, RideCancelBuilder.CancelScope>(interactor, component, false) {
    /**
     * Every builder is created here at construction, before any child is attached.
     */
    val pendingBuilder = PendingViewBuilder(component)
    val matchedBuilder = MatchedViewInflater(component)
    val tipReviewBuilder = TipReviewBuilder(component)
    val canceledBuilder = CanceledViewBuilder(component)
    val ridePaymentUpdaterBuilder = RidePaymentUpdaterBuilder(component)
    val couponUpdaterBuilder = RideCouponUpdaterBuilder(component)
    val bizReasonUpdaterBuilder = BizReasonUpdaterBuilder(component)
    val connectionStatusBuilder = ConnectionStatusViewBuilder(component)

    /**
     * Every holder starts with a null router, and the detach methods treat a non-null router as
     * the child to detach.
     */
    var pendingAttachInfo = RouterAttachInfo<PendingRouter>(null)
    var matchedAttachInfo = RouterAttachInfo<MatchedRouter>(null)
    var droppedOffAttachInfo = RouterAttachInfo<DroppedOffRouter>(null)
    var canceledAttachInfo = RouterAttachInfo<CanceledRouter>(null)
    var paymentUpdaterAttachInfo = RouterAttachInfo<RidePaymentUpdaterRouter>(null)
    var couponUpdaterAttachInfo = RouterAttachInfo<RideCouponUpdaterRouter>(null)
    var bizReasonUpdaterAttachInfo = RouterAttachInfo<RideBizReasonUpdaterRouter>(null)

    fun detachDroppedOff() {
        // When no dropped-off router is held, the method returns without doing anything.
        val router = droppedOffAttachInfo.router ?: return
        // The holder is cleared before the detach, so a second call finds no router and returns at
        // the previous line.
        droppedOffAttachInfo = RouterAttachInfo.none()
        detachChild(router)
    }

    fun detachPaymentUpdater() {
        // Unlike detachDroppedOff, this method does not reset the holder, so the holder still
        // refers to the router after it is detached.
        val router = paymentUpdaterAttachInfo.router ?: return
        detachChild(router)
    }

    fun detachCouponUpdater() {
        // As with the payment updater, the coupon updater holder keeps its router after the
        // detach.
        val router = couponUpdaterAttachInfo.router ?: return
        detachChild(router)
    }
}
