/*
 * Creates a fresh Presenting on each call, and the presenter's lazy delegate calls it once.
 */
package app.coupon.management

object PresentingFactory : () -> CouponManagementPresenter.Presenting {
    override fun invoke(): CouponManagementPresenter.Presenting = CouponManagementPresenter.Presenting()
}
