package app.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.ParentDependency
import app.rib.actionable.ActionableRouter
import app.webbrowser.di.WebRequest
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView

class InvitationBuilder(dependency: ParentComponent) :
    ViewBuilder<InvitationView, InvitationRouter, InvitationBuilder.ParentComponent>(dependency) {

  /**
   * attachToRoot is false, so the parent adds the view itself; the layout's root must be an
   * InvitationView or this cast throws.
   */
  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): InvitationView =
      inflater.inflate(R.layout.invitation_view, parentViewGroup, false) as InvitationView

  /**
   * A null request presents nothing.
   */
  data class InitParams internal constructor(val request: WebRequest?)

  interface ParentComponent : ParentDependency

  interface Component : ActionableRouter
}
