package app.coupon.management

/** Sets the tag's text (the title property). */
fun CouponTagView.setTitle(title: String?) {
    this.title = title
}

/** Sets the tag's text color (the titleColor property). */
fun CouponTagView.setTitleColor(color: Int) {
    titleColor = color
}
