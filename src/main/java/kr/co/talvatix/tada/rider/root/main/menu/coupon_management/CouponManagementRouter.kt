/*
 * Ties the coupon management view, presenter and listener together in a screen router. It passes a
 * fixed true flag to the VCNCScreenRouter base constructor.
 */
package kr.co.talvatix.tada.rider.root.main.menu.coupon_management

import app.coupon.management.CouponManagementBuilder
import app.coupon.management.CouponManagementPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class CouponManagementRouter(view: CouponManagementView, presenter: CouponManagementPresenter, listener: CouponManagementBuilder.Listener) :
        VCNCScreenRouter<CouponManagementView, CouponManagementPresenter, CouponManagementBuilder.Listener>(view, presenter, listener, true)
