/*
 * Renders the selected coupon into the confirm view's coupon section. A present coupon shows its
 * name in gray900; an empty Optional shows a placeholder string in gray300, so the two states
 * differ in colour as well as text.
 */
package rider.synovia.confirm

import androidx.core.content.ContextCompat
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

internal class CouponBinder(private val view: SynoviaConfirmView) : (Optional<RideRequest.Coupon>) -> Unit {
    override fun invoke(couponbox: Optional<RideRequest.Coupon>) {
        if (couponbox.isPresent) {
            // isPresent was checked just above, so value is expected to be non-null here; the !!
            // throws if it is not.
            view.couponSection.description = couponbox.value!!.name
            view.couponSection.descriptionTextView.setTextColor(ContextCompat.getColor(view.context, R.color.gray900))
        } else {
            view.couponSection.description = view.context.getString(R.string.synovia_confirm_coupon_empty)
            view.couponSection.descriptionTextView.setTextColor(ContextCompat.getColor(view.context, R.color.gray300))
        }
    }
}
