/*
 * Input for the coupon updater: the ride whose coupons are listed and whose coupon is updated.
 */
package ride.couponupdater

import kr.co.talvatix.tada.model.RideDTO

data class RideCouponUpdaterInitParams(
    val ride: RideDTO
)
