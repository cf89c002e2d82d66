/*
 * Pulls the coupon list out of a coupons server result as an RxJava Function, for use in map
 * steps.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.server.UserListCouponsResult

internal object CouponsExtractor : Function<UserListCouponsResult, List<CouponDTO>> {
    override fun apply(o: UserListCouponsResult): List<CouponDTO> {

        return o.coupons
    }
}
