/*
 * Defers to interactAfterCreateNewRide and returns its Completable; the call happens when invoked,
 * not when the result is subscribed.
 */
package app.rider.main

import io.reactivex.rxjava3.core.Completable

internal class RouterCompletableAction(
    private val interactor: MainInteractor
) : () -> Completable {
    override fun invoke(): Completable {
        return interactor.interactAfterCreateNewRide()
    }
}
