/*
 * Maps an optional coupon to its optional id, so an empty input or a null id yields an empty
 * Optional.
 */
package app.coupon.management

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.libs.kotlin.toOptional
import kr.co.talvatix.tada.model.CouponDTO

class CouponCodeMapper : Function<Optional<CouponDTO>, Optional<String>> {
    override fun apply(t: Optional<CouponDTO>): Optional<String> {
        return t.value?.id.toOptional()
    }
}
