/*
 * Builds the password editor. build creates a component implementation from the application
 * component, this builder's dependency, a new PasswordEditorInteractor and the parent view group,
 * then returns that component's router. PasswordEditorDependency joins the component interfaces of
 * the old and new password form builders, so one dependency can serve both child forms.
 */
package app.password.editor.di

import app.oldpassword.di.OldPasswordFormBuilder
import app.password.editor.newpassword.di.NewPasswordFormBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetterComponent
import f.a.a.a.a.map.MapViewGetters
import app.rib.detach.ViewDetacher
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

    interface PasswordEditorDependency : ActionableRouter, MapViewGetterComponent,
            NewPasswordFormBuilder.NewPasswordFormComponent, OldPasswordFormBuilder.Component {
        // A getter rather than a stored value, so every read calls getViewDetacher again.
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
    }

    interface PasswordEditorComponent : MapViewGetters
 {
        // Supplies the listener that PasswordEditorInteractor tells when the whole edit is done.
        fun listener(): PasswordEditorInteractor.PasswordEditorListener

        /** The listener under the name the component asks for it by. */
        fun passwordEditorListener(): PasswordEditorInteractor.PasswordEditorListener = listener()
    }
}
