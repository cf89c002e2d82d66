/*
 * Wraps a server pickup point result as a Success, matching PickupResultMapper, for use as an Rx
 * mapping step.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult

object PickupResultWrapper: Function<UserGetPickupPointResult, ConfirmOriginPresenter.PickupPointResult> {

    override fun apply(pickupPointResult: UserGetPickupPointResult): ConfirmOriginPresenter.PickupPointResult {
        return ConfirmOriginPresenter.PickupPointResult.Success(pickupPointResult)
    }
}
