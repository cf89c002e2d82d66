package kr.co.talvatix.tada.rider.root.main.ride.coupon_updater

import app.coupon.management.CouponManagementBuilder
import ride.couponupdater.RideCouponUpdaterBuilder
import ride.couponupdater.RideCouponUpdaterInteractor
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import kr.co.talvatix.libs.android.rib.parentViewGroupHolder
import lib.ribs.router.holder.RouterHolder

class RideCouponUpdaterRouter(
    interactor: RideCouponUpdaterInteractor,
    listener: RideCouponUpdaterBuilder.RideCouponUpdaterListener
) : VCNCRouter<RideCouponUpdaterInteractor, RideCouponUpdaterBuilder.RideCouponUpdaterListener>(
    interactor, listener, false
) {

    /**
     * The coupon management builder gets this router's listener, so its callbacks reach the same
     * listener as this router's.
     */
    val builder: CouponManagementBuilder = CouponManagementBuilder(listener)

    /** This router has no view: the coupon screen goes into the view group of the closest parent with one. */
    val container: ViewGroupHolder get() = parentViewGroupHolder()

    init {
        RouterHolder<Any>(null)
    }
}
