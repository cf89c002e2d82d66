/*
 * Holds the confirm screen's presenting object, plus a context and init params set after
 * construction that throw if read before assignment; EstimationsInfo pairs estimations with a
 * coupon-changed flag.
 */
package app.cab.confirm.di

import android.content.Context
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult

class ConfirmViewPresenter(
    presenting: ConfirmPresenter.Presenting
) {
    val presenting = presenting
    lateinit var context: Context
    lateinit var initParams: ConfirmViewBuilder.InitParams

    data class EstimationsInfo(
        val estimations: List<UserListRideEstimationsResult.Estimation>,
        val isCouponChanged: Boolean
    )
}
