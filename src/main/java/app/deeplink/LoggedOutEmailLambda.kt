/*
 * Calls createPhoneNumberForm on the logged-out item with the email from an EmailDeepLinkHandler
 * model, which may be null, and returns that holder.
 */
package app.deeplink

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rib.actionable.ActivityStateSource
import app.rider.loggedout.LoggedOutRouting

class LoggedOutEmailLambda(
  private val emailModel: EmailDeepLinkHandler.Model
) : Function2<Sentinel, LoggedOutRouting, ActionableValueHolder<Sentinel, ActivityStateSource>> {
  override fun invoke(
    sentinel: Sentinel,
    loggedOutActionableItem: LoggedOutRouting
  ): ActionableValueHolder<Sentinel, ActivityStateSource> {
    return loggedOutActionableItem.createPhoneNumberForm(emailModel.email)
  }
}
