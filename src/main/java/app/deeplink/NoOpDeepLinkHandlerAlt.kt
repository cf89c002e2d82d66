/*
 * Reads nothing from the intent, so it also accepts an intent without data, and chains
 * routePreview into MainReloadLambda; EmptyModelAlt carries no fields.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract

class NoOpDeepLinkHandlerAlt(intent: Intent) : DeepLinkWorkflow(intent) {
  override fun parseModel(intent: Intent): DeepLinkModel = EmptyModelAlt()

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as EmptyModelAlt
    return rootInteractor.routePreview.flatMapValue(MainReloadLambda)
  }

  class EmptyModelAlt : DeepLinkModel
}
