/*
 * Fills the shared sub-option row with the chosen coupon's name, or with a no-coupon text.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.CouponDTO
import ride.suboption.RideSubOptionSelectionView

class RideCouponSelectionView(context: Context, attrs: AttributeSet?) :
    RideSubOptionSelectionView(context, attrs) {

    fun setContent(couponDto: CouponDTO?) {
        // Icon, title and subtitle are all reassigned on each call, so an earlier coupon leaves
        // nothing behind.
        icon = context.getDrawable(R.drawable.btn_coupon_edit)
        title = when {
            // A null coupon and a coupon with a null or empty name both fall back to the
            // empty-coupon string.
            couponDto?.name.isNullOrEmpty() -> context.getString(R.string.ride_info_coupon_empty)
            else -> couponDto?.name
        }
        subtitle = null
    }
}
