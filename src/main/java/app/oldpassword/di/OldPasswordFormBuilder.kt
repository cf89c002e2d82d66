package app.oldpassword.di

import app.passwordform.di.PasswordFormBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter
import com.uber.rib.core.Builder

class OldPasswordFormBuilder(
        dependency: Component
) : Builder<OldPasswordFormRouter, OldPasswordFormBuilder.Component>(dependency) {

    /**
     * The listener supplied here receives the verify-start and submitted-password callbacks from
     * OldPasswordFormInteractor.
     */
    interface Component : MapViewDependencies {
        fun getListener(): OldPasswordFormInteractor.Listener
    }

    interface ParentComponent : ActionableRouter, PasswordFormBuilder.PasswordFormComponent
}
