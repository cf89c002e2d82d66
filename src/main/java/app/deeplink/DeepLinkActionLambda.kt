package app.deeplink

import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rider.main.MainStreamProvider

class DeepLinkActionLambda(
  private val deepLinkModel: RawUriDeepLinkHandler.Model
) : Function2<Sentinel, MainStreamProvider, Any?> {
  override fun invoke(sentinel: Sentinel, mainActionableItem: MainStreamProvider): Any? {
    return mainActionableItem.observeToggle(deepLinkModel.deepLink)
  }
}
