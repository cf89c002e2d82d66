/*
 * Runs the old-password step: on activation it attaches a password form built from two string
 * resources and an empty string. Its inner PasswordInputListener is that form's callback. A submit
 * tells the injected listener that verification started and returns a Completable that checks the
 * password with the server on the IO scheduler. A validated password is then passed on to the
 * listener. The lateinit fields must be injected before activation or any submit, or reading them
 * throws.
 */
package app.oldpassword.di

import android.content.Context
import app.rider.api.RiderRepository
import app.passwordform.di.PasswordFormBuilder
import app.passwordform.di.PasswordFormPresenter
import app.rib.interactor.RibInteractor
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserVerifyPasswordParams
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class OldPasswordFormInteractor : RibInteractor<EmptyPresenter, OldPasswordFormRouter>() {

    interface Listener {
        fun onVerifyStart()
        fun onPasswordSubmitted(oldPassword: String)
    }

    @Inject lateinit var apiController: RiderRepository
    @Inject lateinit var listener: Listener
    @Inject lateinit var context: Context

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)
        router.attachPasswordForm(PasswordFormBuilder.InitParams(
                context.getString(R.string.change_password_old_subtitle),
                "",
                context.getString(R.string.change_password_old_action)))
    }

    inner class PasswordInputListener : PasswordFormPresenter.PasswordFormListener {
        override fun onSubmitPassword(password: String): Completable {
            listener.onVerifyStart()
            // ignoreElement drops the server's reply, so the form learns only whether the check
            // succeeded or failed.
            return apiController.api.verifyPassword(UserVerifyPasswordParams(
                password
            )).ignoreElement().subscribeOnIo()
        }

        override fun onPasswordValidated(password: String) = listener.onPasswordSubmitted(password)
    }
}
