package app.password.editor.di

import app.oldpassword.di.OldPasswordFormBuilder
import app.password.editor.newpassword.di.NewPasswordFormBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter
import com.uber.rib.core.Builder
import android.view.ViewGroup
import kr.co.talvatix.tada.rider.RiderApplication

class PasswordEditorBuilder(component: PasswordEditorBuilder.PasswordEditorComponent) :
        Builder<PasswordEditorRouter, PasswordEditorBuilder.PasswordEditorComponent>(component) {

    /** Builds the editor; its forms' views go into [parentViewGroup]. */
    fun build(parentViewGroup: ViewGroup): PasswordEditorRouter =
        PasswordEditorComponentImpl(RiderApplication.appComponent(), dependency, PasswordEditorInteractor(), parentViewGroup)
            .routerProvider.get()

    /**
     * Extends both child form components, so one graph can build the old password form and the new
     * password form.
     */
    interface PasswordEditorDependency : ActionableRouter,
            NewPasswordFormBuilder.NewPasswordFormComponent, OldPasswordFormBuilder.Component

    interface PasswordEditorComponent : MapViewDependencies
 {
        // Told when the new password is validated, which ends the edit flow.
        fun listener(): PasswordEditorInteractor.PasswordEditorListener
    }
}
