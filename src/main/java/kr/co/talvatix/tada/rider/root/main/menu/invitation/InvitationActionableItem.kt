package kr.co.talvatix.tada.rider.root.main.menu.invitation

/** The invitation screen's actionable item: its interactor, InvitationPresenter. */
typealias InvitationActionableItem = app.invitation.InvitationPresenter
