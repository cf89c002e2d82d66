/*
 * Builds the new password form. build creates a component implementation from the application
 * component, this builder's dependency, a new NewPasswordFormInteractor, the parent view group and
 * the InitParams, then returns that component's router. InitParams carries the old password
 * through to the interactor. NewPasswordFormDependency serves as the password form builder's
 * component and answers its listener request with provideNewPasswordListener.
 */
package app.password.editor.newpassword.di

import app.passwordform.di.PasswordFormBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetterComponent
import f.a.a.a.a.map.MapViewGetters
import app.passwordform.di.PasswordFormPresenter
import app.rib.detach.ViewDetacher
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter
import com.uber.rib.core.Builder
import android.view.ViewGroup
import kr.co.talvatix.tada.rider.RiderApplication

class NewPasswordFormBuilder(component: NewPasswordFormBuilder.NewPasswordFormComponent) :
        Builder<NewPasswordFormRouter, NewPasswordFormBuilder.NewPasswordFormComponent>(component) {

    /** Builds the form; its password form's view goes into [parentViewGroup]. */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): NewPasswordFormRouter =
        NewPasswordComponentImpl(RiderApplication.appComponent(), dependency, NewPasswordFormInteractor(), parentViewGroup, initParams)
            .routerProvider.get()

    /**
     * oldPassword is nullable here, but NewPasswordFormInteractor dereferences it with !! on
     * submit, so it must be non-null by then.
     */
    data class InitParams(val oldPassword: String?)

    interface NewPasswordFormDependency : ActionableRouter, MapViewGetterComponent, PasswordFormBuilder.PasswordFormComponent {
        override val deviceInfo: ViewDetacher get() = getViewDetacher()

        /** The password form's listener, under the name the component serves it by. */
        fun provideNewPasswordListener(): PasswordFormPresenter.PasswordFormListener

        override fun getPasswordFormListener(): PasswordFormPresenter.PasswordFormListener = provideNewPasswordListener()
    }

    interface NewPasswordFormComponent : MapViewGetters {

        /**
         * Receives the submit clicks and validated passwords that NewPasswordFormInteractor passes
         * up.
         */
        fun listener(): NewPasswordFormInteractor.NewPasswordFormListener
    }
}
