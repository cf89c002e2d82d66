/*
 * Success callback for the create-user request. It resets progress to Idle on both the listener
 * and the progress stream before saving the header value into accessTokenPref, so the progress
 * reset happens even if the save step throws.
 */
package app.signup

import app.rx.RawResult
import app.ui.state.ViewState
import kr.co.talvatix.tada.model.server.UserCreateUserResult
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor

class RequestInteractor(
    val interactor: SignUpInteractor
) : (RawResult<UserCreateUserResult>) -> Unit {
    override fun invoke(p1: RawResult<UserCreateUserResult>) {
        val result = p1
        interactor.listener.onProgress(ViewState.Idle)
        interactor.createUserProgressStream.set(ViewState.Idle)
        // Stores the access token the server returns in the response header
        interactor.dependencies.accessTokenPref.set(result.headers.get("X-GRYPHON-SET-ACCESS-TOKEN"))
    }
}
