package kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password

import android.view.ViewGroup
import app.passwordform.di.PasswordFormBuilder
import app.password.editor.newpassword.di.NewPasswordFormBuilder
import app.password.editor.newpassword.di.NewPasswordFormInteractor
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter
import lib.ribs.router.holder.RouterHolder

/**
 * The shared PasswordFormBuilder gets this router's NewPasswordFormDependency. The
 * PasswordFormRouter slot starts as RouterHolder(null).
 */
class NewPasswordFormRouter(
    interactor: NewPasswordFormInteractor,
    dependency: NewPasswordFormBuilder.NewPasswordFormDependency,
    private val container: ViewGroup
) : VCNCRouter<NewPasswordFormInteractor, NewPasswordFormBuilder.NewPasswordFormDependency>(interactor, dependency, false) {
    private val formComponentBuilder = PasswordFormBuilder(dependency)
    private var passwordFormRouter = RouterHolder<PasswordFormRouter>(null)

    /** Builds the shared password form with [initParams] and attaches it; its view goes into the container. */
    fun attachPasswordForm(initParams: PasswordFormBuilder.InitParams) {
        passwordFormRouter = attachChild(formComponentBuilder.build(container, initParams), container)
    }
}
