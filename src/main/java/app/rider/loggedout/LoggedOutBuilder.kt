/*
 * Builds the logged-out screen by inflating its layout without attaching it to the parent, which
 * leaves attachment to the caller. The parent contract needs only map view dependencies. The
 * component contract combines actionable routing with the dependency interfaces of the intro,
 * phone number editor, sign-up, login and inactive-user builders.
 */
package app.rider.loggedout

import android.view.LayoutInflater
import android.view.ViewGroup
import app.inactiveuser.InactiveUserBuilder
import app.intro.IntroBuilder
import f.a.a.a.a.map.MapViewDependencies
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.a.v.login.LoginBuilder
import app.signup.SignUpBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.logged_out.LoggedOutView
import com.uber.rib.core.ViewBuilder

class LoggedOutBuilder(parent: LoggedOutBuilderParent) : ViewBuilder<LoggedOutView, com.uber.rib.core.Router<*, *>, LoggedOutBuilder.LoggedOutBuilderParent>(parent) {

    /**
     * The cast fails if the layout's root is not a LoggedOutView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): LoggedOutView {
        return inflater.inflate(
            R.layout.logged_out_view,
            parentViewGroup,
            false,
        ) as LoggedOutView
    }

    interface LoggedOutBuilderParent : MapViewDependencies

    interface LoggedOutBuilderComponent :
        ActionableRouter,
        IntroBuilder.ParentComponent,
        PhoneNumberEditorBuilder.Dependency,
        SignUpBuilder.Component,
        LoginBuilder.Component,
        InactiveUserBuilder.ParentComponent
}
