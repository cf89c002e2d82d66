package app.mobile.ride.core.rider.root.main.coupon.management.callback

import app.coupon.management.CouponManagementPresenter

/** The coupon management's listener, as the confirm component hands it out. */
interface CouponListener : CouponManagementPresenter.CouponListener
