package ride.couponupdater

import app.coupon.management.CouponManagementBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import z0.k.a.a.d

class RideCouponUpdaterBuilder(
    dependency: Dependency
) : d<RideCouponUpdaterRouter, RideCouponUpdaterBuilder.Dependency>(dependency) {

    /**
     * The parent supplies the callbacks whose close() ends this flow.
     */
    interface Dependency : MapViewDependencies {
        fun getCallbacks(): RideCouponUpdaterCallbacks
    }

    /**
     * Gives the router its interactor and lets it act as the coupon management parent.
     */
    interface RideCouponUpdaterListener : ActionableRouter<RideCouponUpdaterInteractor>, CouponManagementBuilder.ParentComponent
}
