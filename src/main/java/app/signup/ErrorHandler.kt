/*
 * Error callback that wraps the throwable in ViewState.Failure, sends it to the interactor's
 * listener and progress stream, then passes it to analyticsTracker.
 */
package app.signup

import app.ui.state.ViewState
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor

class ErrorHandler(
    val interactor: SignUpInteractor
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val throwable = p1
        interactor.listener.onProgress(ViewState.Failure(throwable))
        interactor.createUserProgressStream.set(ViewState.Failure(throwable))
        interactor.analyticsTracker(throwable)
    }
}
