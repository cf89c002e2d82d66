/*
 * Holds the presenting state along with the injected preferences and init params, and savedKey
 * reads the stored prefilled coupon code on each access.
 */
package app.coupon.management

import app.rider.api.PreferencesStore
import javax.inject.Inject

/** RIB의 모델 레이어. InitParams 및 prefs가 포함됩니다. */
class CouponManagementModel(
        val presenting: CouponManagementPresenter.Presenting
) {
    @Inject internal lateinit var prefs: PreferencesStore

    @Inject internal lateinit var initParams: CouponManagementBuilder.InitParams

    val savedKey: String? get() = prefs.prefilledCouponCode.get()
}
