/*
 * Connects the inactive user view and interactor to their builder through a view router, passing a
 * fixed false flag as the last constructor argument.
 */
package kr.co.talvatix.tada.rider.root.logged_out.inactive_user

import app.inactiveuser.InactiveUserBuilder
import app.inactiveuser.InactiveUserInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class InactiveUserRouter(
    view: InactiveUserView,
    interactor: InactiveUserInteractor,
    builder: InactiveUserBuilder.Builder,
) : VCNCViewRouter<InactiveUserView, InactiveUserInteractor,
    InactiveUserBuilder.Builder>(view, interactor, builder, false)
