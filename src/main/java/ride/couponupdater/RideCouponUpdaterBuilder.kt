package ride.couponupdater

import app.coupon.management.CouponManagementBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import com.uber.rib.core.Builder

class RideCouponUpdaterBuilder(
    dependency: Dependency
) : Builder<RideCouponUpdaterRouter, RideCouponUpdaterBuilder.Dependency>(dependency) {

    /**
     * The parent supplies the callbacks whose close() ends this flow.
     */
    interface Dependency : MapViewDependencies {
        fun getCallbacks(): RideCouponUpdaterCallbacks
    }

    /**
     * Gives the router its interactor and lets it act as the coupon management parent.
     */
    interface RideCouponUpdaterListener : ActionableRouter, CouponManagementBuilder.ParentComponent
}
