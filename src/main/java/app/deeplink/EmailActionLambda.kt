package app.deeplink

import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rider.main.MainStreamProvider

class EmailActionLambda(
  private val actionModel: NextUrlDeepLinkHandler.NextUrlModel
) : Function2<Sentinel, MainStreamProvider, Any?> {
  override fun invoke(
    sentinel: Sentinel,
    mainActionableItem: MainStreamProvider
  ): Any? {
    return mainActionableItem.observeChange(actionModel.next)
  }
}
