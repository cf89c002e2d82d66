package kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password

import android.view.ViewGroup
import app.passwordform.di.PasswordFormBuilder
import app.oldpassword.di.OldPasswordFormBuilder
import app.oldpassword.di.OldPasswordFormInteractor
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter
import lib.ribs.router.holder.RouterHolder

/**
 * The shared PasswordFormBuilder gets this router's ParentComponent as its dependency. The
 * PasswordFormRouter slot starts as RouterHolder(null).
 */
class OldPasswordFormRouter(
    interactor: OldPasswordFormInteractor,
    dependency: OldPasswordFormBuilder.ParentComponent,
    private val container: ViewGroup
) : VCNCRouter<OldPasswordFormInteractor, OldPasswordFormBuilder.ParentComponent>(interactor, dependency, false) {
    private val formComponentBuilder = PasswordFormBuilder(dependency)
    private var passwordFormRouter = RouterHolder<PasswordFormRouter>(null)

    /** Builds the shared password form with [initParams] and attaches it; its view goes into the container. */
    fun attachPasswordForm(initParams: PasswordFormBuilder.InitParams) {
        passwordFormRouter = attachChild(formComponentBuilder.build(container, initParams), container)
    }

}
