package kr.co.talvatix.tada.rider.root.main.menu.coupon_management

/** The coupon management screen's actionable item: its interactor, CouponManagementPresenter. */
typealias CouponManagementActionableItem = app.coupon.management.CouponManagementPresenter
