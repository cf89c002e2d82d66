package app.deeplink

import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rider.loggedout.LoggedOutRouting

class LoggedOutEmailLambda(
  private val emailModel: EmailDeepLinkHandler.Model
) : Function2<Sentinel, LoggedOutRouting, Any?> {
  override fun invoke(
    sentinel: Sentinel,
    loggedOutActionableItem: LoggedOutRouting
  ): Any? {
    return loggedOutActionableItem.createPhoneNumberForm(emailModel.email)
  }
}
