/*
 * Maps tutorial content to a Completable that marks the tutorial as not shown, then either shows
 * the welcome coupon dialog or completes at once.
 */
package app.rider.main

import app.rider.alert.showMaybe

import app.rider.alert.AlertDialogWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetTutorialContentResult

class TutorialCouponMapper(
    val presenter: MainInteractor
) : Function<UserGetTutorialContentResult, CompletableSource> {
    override fun apply(t: UserGetTutorialContentResult): CompletableSource {
        // This store update runs for every result and before the null check, even when no coupon
        // dialog follows.
        presenter.tutorialStore.shown.onNext(false)
        val action = t.welcomeCouponProvided
        // On the coupon path, doFinally runs OnFinallyAction with this mapper and the coupon after
        // the dialog's Maybe succeeds, completes or fails, or after it is disposed.
        return if (action != null) {
            (presenter.alertManager.buildDialog(CouponProvidedInitializer(action)) as AlertDialogWrapper)
                .showMaybe()
                .doFinally(OnFinallyAction(this, action))
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
