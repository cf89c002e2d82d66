/*
 * Stateless singleton that ignores the sentinel and returns the main item's observeRootState
 * holder; NoOpDeepLinkHandler ends its routePreview chain with it.
 */
package app.deeplink

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rib.actionable.ActivityStateSource
import app.rider.main.MainStreamProvider

object MainActionLambda : Function2<Sentinel, MainStreamProvider, ActionableValueHolder<Sentinel, ActivityStateSource>> {
  override fun invoke(
    sentinel: Sentinel,
    mainActionableItem: MainStreamProvider
  ): ActionableValueHolder<Sentinel, ActivityStateSource> {
    return mainActionableItem.observeRootState()
  }
}
