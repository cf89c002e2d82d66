/*
 * Turns any throwable into a Failure pickup point result, for use as an Rx mapping function.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function

object ErrorWrapper: Function<Throwable, ConfirmOriginPresenter.PickupPointResult> {

    override fun apply(throwable: Throwable): ConfirmOriginPresenter.PickupPointResult {
        return ConfirmOriginPresenter.PickupPointResult.Failure(throwable)
    }
}
