/*
 * Routes the password editor between two child forms, one for the old password and one for the new
 * password, each built into the same container from this router's dependency. When the
 * new-password form is attached, the old password is handed to it through its init params. Each
 * child router is kept in a RouterHolder, so the detach methods can find it and then reset the
 * slot to empty.
 */
package kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password

import android.view.ViewGroup
import app.password.editor.di.PasswordEditorBuilder
import app.password.editor.di.PasswordEditorInteractor
import app.password.editor.newpassword.di.NewPasswordFormBuilder
import app.oldpassword.di.OldPasswordFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter
import lib.ribs.router.holder.RouterHolder

/**
 * Holds builders for the new-password and old-password forms, both built from this router's own
 * dependency. Each form's router is kept in its own slot, which starts as RouterHolder(null).
 */
class PasswordEditorRouter(
    interactor: PasswordEditorInteractor,
    dependency: PasswordEditorBuilder.PasswordEditorDependency,
    private val container: ViewGroup
) : VCNCRouter<PasswordEditorInteractor, PasswordEditorBuilder.PasswordEditorDependency>(interactor, dependency, false) {
    private val newPasswordFormBuilder = NewPasswordFormBuilder(dependency)
    private val oldPasswordFormBuilder = OldPasswordFormBuilder(dependency)

    private var newPasswordFormRouter = RouterHolder<NewPasswordFormRouter>(null)
    private var oldPasswordFormRouter = RouterHolder<OldPasswordFormRouter>(null)

    /**
     * Replaces the slot with the holder that attachChild returns, so detachOldPasswordForm can
     * later find this form's router.
     */
    fun attachOldPasswordForm() {
        oldPasswordFormRouter = attachChild(oldPasswordFormBuilder.build(container))
    }

    fun detachOldPasswordForm() {
        // When nothing is attached, the holder's router is null and only the reset below runs, so
        // a second detach call does nothing beyond clearing the slot again.
        oldPasswordFormRouter.router?.let { detachChild(it) }
        oldPasswordFormRouter = RouterHolder(null)
    }

    fun attachNewPasswordForm(oldPassword: String) {
        // The given oldPassword reaches the new-password form only through its InitParams.
        newPasswordFormRouter = attachChild(newPasswordFormBuilder.build(container, NewPasswordFormBuilder.InitParams(oldPassword)))
    }

    fun detachNewPasswordForm() {
        newPasswordFormRouter.router?.let { detachChild(it) }
        newPasswordFormRouter = RouterHolder(null)
    }
}
