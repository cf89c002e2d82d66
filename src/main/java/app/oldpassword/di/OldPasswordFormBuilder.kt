package app.oldpassword.di

import app.passwordform.di.PasswordFormBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.old_password.OldPasswordFormRouter
import z0.k.a.a.d

class OldPasswordFormBuilder(
        dependency: Component
) : d<OldPasswordFormRouter, OldPasswordFormBuilder.Component>(dependency) {

    /**
     * The listener supplied here receives the verify-start and submitted-password callbacks from
     * OldPasswordFormInteractor.
     */
    interface Component : MapViewDependencies {
        fun getListener(): OldPasswordFormInteractor.Listener
    }

    interface ParentComponent : ActionableRouter<OldPasswordFormInteractor>, PasswordFormBuilder.PasswordFormComponent
}
