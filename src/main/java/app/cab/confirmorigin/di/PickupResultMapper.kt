/*
 * Wraps a server pickup point result in the Success case, so API responses map into the result
 * type that can also carry failures.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult

object PickupResultMapper
    : Function<UserGetPickupPointResult, ConfirmOriginPresenter.PickupPointResult> {

    override fun apply(
            pickupPointResult: UserGetPickupPointResult
    ): ConfirmOriginPresenter.PickupPointResult {
        return ConfirmOriginPresenter.PickupPointResult.Success(pickupPointResult)
    }
}
