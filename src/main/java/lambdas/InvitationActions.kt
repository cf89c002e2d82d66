package lambdas

/** The invitation alert's coupon button: the alert's NEGATIVE result opens the coupons (CouponsFetchMapper). */
object InvitationCouponAction : () -> Unit {
    override fun invoke() {}
}

/** The invitation alert's close button: only closes it. */
object InvitationCloseAction : () -> Unit {
    override fun invoke() {}
}
