/*
 * Wraps any throwable as a Failure pickup point result, turning an Rx error into a value.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function

object ErrorMapper
    : Function<Throwable, ConfirmOriginPresenter.PickupPointResult> {

    override fun apply(throwable: Throwable): ConfirmOriginPresenter.PickupPointResult {
        return ConfirmOriginPresenter.PickupPointResult.Failure(throwable)
    }
}
