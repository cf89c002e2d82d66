package app.rider.main

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ReverifyFlowMapper(
    internal val interactor: MainInteractor
) : Function<Any, Completable> {
    /**
     * Input is ignored. Waits for the first userStatusPopupSubject item, and the reverify screen
     * is attached at subscription.
     */
    override fun apply(t: Any): Completable {
        return d1.s.l.e2(
            interactor.userStatusPopupSubject
                .take(1L)
                .ignoreElements()
        ).doOnSubscribe(ReverifyPhoneNumberConsumer(this))
    }
}
