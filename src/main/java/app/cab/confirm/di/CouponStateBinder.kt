/*
 * Renders the coupon row from a pair holding the selected coupon and whether requesting is
 * enabled.
 */
package app.cab.confirm.di

import androidx.core.content.ContextCompat
import app.util.setGone
import app.util.setVisible
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class CouponStateBinder(val view: ConfirmView) : (Pair<RideRequest.Coupon?, Boolean>) -> Unit {
    override fun invoke(pair: Pair<RideRequest.Coupon?, Boolean>) {
        val (coupon, requestEnabled) = pair
        // Both conditions are needed, so a coupon shown while requesting is disabled still gets
        // the empty style. The filled style uses gray900 text and shows the coupon name below.
        // Otherwise the text is gray300, the empty label is shown and the description is hidden
        // with setGone.
        if (coupon != null && requestEnabled) {
            view.couponTextViewOf.setTextColor(
                ContextCompat.getColorStateList(view.context, R.color.gray900)
            )
            view.couponTextViewOf.text = view.context.getString(R.string.confirm_coupon_not_empty)
            view.couponDescriptionTextViewOf.text = coupon.name
            view.couponDescriptionTextViewOf.setVisible()
        } else {
            view.couponTextViewOf.setTextColor(
                ContextCompat.getColorStateList(view.context, R.color.gray300)
            )
            view.couponTextViewOf.text = view.context.getString(R.string.confirm_coupon_empty)
            view.couponDescriptionTextViewOf.setGone()
        }
    }
}
