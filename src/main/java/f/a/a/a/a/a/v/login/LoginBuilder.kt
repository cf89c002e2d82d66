package f.a.a.a.a.a.v.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.client.mobile.rider.main.dependency.BaseDependency
import app.inactiveuser.InactiveUserBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView
import com.uber.rib.core.ViewBuilder

class LoginBuilder(
    component: Component
) : ViewBuilder<LoginView, com.uber.rib.core.Router<*, *>, Component>(component) {

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginView {
        // attachToRoot is false, so the view comes back unattached; the cast fails if the layout
        // root is not a LoginView.
        return inflater.inflate(R.layout.login_view, container, false) as LoginView
    }

    /**
     * The host must supply the listener that receives inactive-user and help requests.
     */
    interface Component : BaseDependency {
        fun loginListener(): LoginPresenter.Listener
    }

    data class InitParams(
        val mode: LoginPresenter.Mode
    )

    /**
     * Combines router actions with the inactive-user parent contract.
     */
    interface Parent : ActionableRouter, InactiveUserBuilder.ParentComponent
}
