/*
 * Moves the newly registered coupon to the front of the reloaded list and selects it when the
 * screen allows selection.
 */
package app.coupon.management

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.toOptional
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.model.server.UserRegisterCouponResult

class RegisterCouponConsumer(
    private val presenter: CouponManagementPresenter,
    private val result: UserRegisterCouponResult,
) : Consumer<List<CouponDTO>> {
    override fun accept(coupons: List<CouponDTO>) {
        // With no coupon in the result or no match by id, the list loadCoupons pushed stays.
        val coupon = result.coupon?.let { registeredCoupon -> coupons.firstOrNull { it.id == registeredCoupon.id } } ?: return
        with(presenter) {
            // [B, A, C] with A registered becomes [A, B, C], replacing the list loadCoupons pushed
            // just before.
            presenting.couponsSubject.onNext(listOf(coupon) + coupons.filter { it.id != coupon.id })
            if (initParams.isSelectable && coupon.isActive) {
                presenting.selectedCouponSubject.onNext(coupon.toOptional())
                presenting.showLimitSubject.onNext((presenting.showLimitSubject.value ?: 8) + 1)
            }
        }
    }
}
