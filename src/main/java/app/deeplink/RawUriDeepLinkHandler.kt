/*
 * Keeps the whole incoming link as text and passes it, after routePreview, to
 * DeepLinkActionLambda.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract

class RawUriDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  data class Model(val deepLink: String) : DeepLinkModel

  override fun parseModel(intent: Intent): DeepLinkModel {
    // A link without data throws before any model is built.
    val data = intent.data ?: throw IllegalArgumentException("data must not be null.")
    // Uri.toString gives the complete link, scheme, path and query included.
    return Model(deepLink = data.toString())
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as Model
    return rootInteractor.routePreview
      .flatMapValue(DeepLinkActionLambda(deepLinkModel))
  }
}
