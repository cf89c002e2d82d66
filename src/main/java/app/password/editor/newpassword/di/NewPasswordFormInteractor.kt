/*
 * Runs the new password step. On activation it attaches a generic password form whose subtitle and
 * action text come from string resources. PasswordInputListener answers that form's events. A
 * submitted password is paired with the old password from InitParams, sent through changePassword,
 * and returned as a Completable via subscribeOnIo. Validation results go up to the parent
 * listener.
 */
package app.password.editor.newpassword.di

import android.content.Context
import app.passwordform.di.PasswordFormBuilder
import app.passwordform.di.PasswordFormPresenter
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserChangePasswordParams
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter

class NewPasswordFormInteractor : RibInteractor<EmptyPresenter, NewPasswordFormRouter>() {

    interface NewPasswordFormListener {

        fun onSubmitClicked()
        fun onPasswordValidated(password: String)

    }

    @Inject
    lateinit var apiController: RideContext

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: NewPasswordFormListener

    @Inject
    lateinit var initParams: NewPasswordFormBuilder.InitParams

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)

        router.attachPasswordForm(PasswordFormBuilder.InitParams(
                context.getString(R.string.change_password_new_subtitle),
                "",
                context.getString(R.string.change_password_new_action)))

    }

    inner class PasswordInputListener : PasswordFormPresenter.PasswordFormListener {

        /**
         * The click is reported before the request is built, so it is logged even if the !! below
         * throws.
         */
        override fun onSubmitPassword(password: String): Completable {
            listener.onSubmitClicked()
            val params = UserChangePasswordParams(
                    initParams.oldPassword!!,
                    password
            )
            // ignoreElement drops the response value, so only completion or an error reaches the
            // password form.
            val onSubmit = apiController.api
                    .changePassword(params).ignoreElement()
            return onSubmit.subscribeOnIo()
        }

        /**
         * Passed up unchanged; in PasswordEditorInteractor this ends the edit.
         */
        override fun onPasswordValidated(password: String) {
            listener.onPasswordValidated(password)
        }

    }
}
