/*
 * Final stage of the user-status check. A true result completes at once. A false result hands off
 * to MainInteractor's checkUserStatusCompletable, using the interactor held by the status-check
 * function.
 */
package app.rider.main

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class UpdateRequiredCheck(val statusCheck: UserStatusCheckFunction) : Function<Boolean, CompletableSource> {
    override fun apply(checkPassed: Boolean): CompletableSource {
        if (checkPassed) {
            return Completable.complete()
        } else {
            return MainInteractor.Companion.checkUserStatusCompletable(statusCheck.presenter)
        }
    }
}
