/*
 * Routes the invitation screen: it declares no members of its own and hands its view, presenter,
 * builder component and a true flag to VCNCScreenRouter.
 */
package kr.co.talvatix.tada.rider.root.main.menu.invitation

import app.invitation.InvitationBuilder
import app.invitation.InvitationPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class InvitationRouter(
    view: InvitationView,
    presenter: InvitationPresenter,
    builder: InvitationBuilder.Component,
) : VCNCScreenRouter<InvitationView, InvitationPresenter, InvitationBuilder.Component>(view, presenter, builder, true)
