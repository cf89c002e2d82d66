/*
 * Inflates the profile editor layout as a ProfileEditorView. It declares the start parameters,
 * which carry an optional editor mode. Its Dependencies interface joins the router contract with
 * the name, email, phone number and password builders' component interfaces.
 */
package app.profile.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.nameform.di.NameFormBuilder
import app.password.editor.di.PasswordEditorBuilder
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import emailform.EmailFormBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView

class ProfileEditorViewBuilder(dependency: ParentComponent) :
    ViewBuilder<ProfileEditorView, ProfileEditorRouter, ProfileEditorViewBuilder.ParentComponent>(dependency) {

    /**
     * The mode may be null, and being a data class, two parameter objects are equal when their
     * modes are equal.
     */
    data class InitParams(val type: ProfileEditorPresenter.ProfileEditorMode?)

    public override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ProfileEditorView {
        /**
         * The view is not attached to its parent here, and the cast fails if the layout root is
         * another view type.
         */
        return inflater.inflate(R.layout.profile_editor_view, parentViewGroup, false) as ProfileEditorView
    }

    interface ParentComponent : MapViewDependencies {
    }

    interface Dependencies : ActionableRouter, NameFormBuilder.NameFormComponent, EmailFormBuilder.EmailFormComponent,
        PhoneNumberEditorBuilder.Dependency, PasswordEditorBuilder.PasswordEditorComponent {
    }
}
