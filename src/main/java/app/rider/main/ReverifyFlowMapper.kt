/*
 * Maps any value to a Completable that attaches the reverify phone number screen when subscribed,
 * then completes on the main thread once userStatusPopupSubject next emits.
 */
package app.rider.main

import app.util.observeOnMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ReverifyFlowMapper(
    internal val interactor: MainInteractor
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        return interactor.userStatusPopupSubject
            .take(1L)
            .ignoreElements()
            .observeOnMain().doOnSubscribe(ReverifyPhoneNumberConsumer(this))
    }
}
