package app.password.editor.newpassword.di

import app.passwordform.di.PasswordFormBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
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
     * oldPassword may be null here, but submitting the new password dereferences it with !! and
     * throws on null.
     */
    data class InitParams(val oldPassword: String?)

    interface NewPasswordFormDependency : ActionableRouter, PasswordFormBuilder.PasswordFormComponent {
    }

    /**
     * The listener gets both the submit click and the validated password.
     */
    interface NewPasswordFormComponent : MapViewDependencies {

        fun listener(): NewPasswordFormInteractor.NewPasswordFormListener
    }
}
