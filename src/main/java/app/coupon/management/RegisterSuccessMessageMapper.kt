/*
 * Produces the alert text after registration, using the server's popup body when present and
 * otherwise the default success string, and ignores the coupon list.
 */
package app.coupon.management

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.server.UserRegisterCouponResult

class RegisterSuccessMessageMapper(
    private val presenter: CouponManagementPresenter,
    private val result: UserRegisterCouponResult
) : Function<List<CouponDTO>, String> {

    override fun apply(coupons: List<CouponDTO>): String = with(presenter) {
        result.popupBody?.value ?: context.getString(R.string.coupon_register_success_alert_message)
    }
}
