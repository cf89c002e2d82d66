/*
 * Never reads the intent, so unlike the handlers that parse data it accepts an intent without
 * data; it chains routePreview into MainActionLambda, and EmptyModel only tags the result.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract

class NoOpDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  override fun parseModel(intent: Intent): DeepLinkModel {
    return EmptyModel()
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as EmptyModel
    return rootInteractor.routePreview.flatMapValue(MainActionLambda)
  }

  class EmptyModel : DeepLinkModel
}
