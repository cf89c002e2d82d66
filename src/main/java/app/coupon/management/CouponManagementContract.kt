/*
 * Declares the display operations for the coupon management screen.
 */
package app.coupon.management

import kr.co.talvatix.tada.model.CouponDTO

interface CouponManagementContract {

  fun showCoupon(coupon: CouponDTO?)

  fun hideCoupons()

  fun showMessage(message: String)

  fun showEmptyState()

  fun showLoading()

}
