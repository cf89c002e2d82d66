/*
 * Builds the old-password step: build passes the app-wide component, this builder's dependency, a
 * new OldPasswordFormInteractor and the parent view group to OldPasswordFormComponent, then
 * returns the router that component provides.
 */
package app.oldpassword.di

import app.passwordform.di.PasswordFormBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter
import com.uber.rib.core.Builder
import android.view.ViewGroup
import kr.co.talvatix.tada.rider.RiderApplication

class OldPasswordFormBuilder(
        dependency: Component
) : Builder<OldPasswordFormRouter, OldPasswordFormBuilder.Component>(dependency) {

    /** Builds the form; its password form's view goes into [parentViewGroup]. */
    fun build(parentViewGroup: ViewGroup): OldPasswordFormRouter =
        OldPasswordFormComponent(RiderApplication.appComponent(), dependency, OldPasswordFormInteractor(), parentViewGroup)
            .routerProvider.get()

    interface Component : MapViewDependencies {
        // Supplies the listener that the interactor tells when verification starts and when a
        // password is accepted.
        fun getListener(): OldPasswordFormInteractor.Listener
    }

    interface ParentComponent : ActionableRouter, PasswordFormBuilder.PasswordFormComponent
}
