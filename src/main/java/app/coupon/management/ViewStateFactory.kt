/*
 * Builds the list adapter from the presenter's selectable flag, and a lateinit access throws if
 * initParams is not yet injected.
 */
package app.coupon.management

import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementView

class ViewStateFactory(private val view: CouponManagementView) : () -> CouponManagementAdapter {
    override fun invoke(): CouponManagementAdapter = with(view) {
        CouponManagementAdapter(presenter.initParams.isSelectable)
    }
}
