/*
 * Builds the sign-up RIB. build makes a SignUpComponent from the app component, the parent
 * dependency, a new SignUpInteractor, the parent view group and the init params, then returns the
 * router from its provider. Component is what a parent must supply, and SignUpComponent spans the
 * child forms' parent components.
 */
package app.signup

import app.rx.holders.SubjectDataHolder
import app.signup.agreement.AgreementRouter
import app.ui.state.ViewState
import app.nameform.di.NameFormBuilder
import app.passwordform.di.PasswordFormBuilder
import app.rib.actionable.ActionableRouter
import emailform.EmailFormBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter
import com.uber.rib.core.Builder
import android.view.ViewGroup
import kr.co.talvatix.tada.rider.RiderApplication

class SignUpBuilder(dependency: SignUpBuilder.Component) : Builder<SignUpRouter, SignUpBuilder.Component>(dependency) {

    /**
     * The verified token reaches the component inside the initParams given to build.
     */
    data class InitParams(val verifiedToken: String)

    /**
     * Builds the sign-up flow; its forms go into [parentViewGroup].
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): SignUpRouter =
        SignUpComponent(RiderApplication.getAppComponent(), dependency, SignUpInteractor(), parentViewGroup, initParams)
            .provideRouterProvider.get()

    interface Component : MapViewDependencies {
        fun signUpListener(): SignUpInteractor.Listener
    }

    /**
     * One component extends the email, password, name and agreement parent components, so it can
     * serve as the dependency for each child form.
     */
    interface SignUpComponent : ActionableRouter,
            EmailFormBuilder.EmailFormComponent,
            PasswordFormBuilder.PasswordFormComponent,
            NameFormBuilder.NameFormComponent,
            AgreementRouter.ParentComponent

    /**
     * A ViewState holder; the agreement presenter observes it to mirror create-user progress.
     */
    class ProgressRelay : SubjectDataHolder<ViewState>()
}
