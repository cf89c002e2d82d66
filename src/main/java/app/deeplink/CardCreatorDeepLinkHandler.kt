/*
 * Reads two flags from a card-creator link's path into a Model, then chains the root's
 * routePreview through MainItemLambda, MenuActionLambda and PaymentManagementLambda, which carries
 * those flags onward.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract

class CardCreatorDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  data class Model(
    val shouldOpenCreator: Boolean,
    val isKoreanCard: Boolean
  ) : DeepLinkModel

  override fun parseModel(intent: Intent): DeepLinkModel {
    val data = intent.data ?: throw IllegalArgumentException("data must not be null.")
    // Each flag checks one fixed path position: /new/koreanCard gives (true, true), /new gives
    // (true, false), /edit/koreanCard gives (false, true).
    return Model(
      data.pathSegments.size >= 1 && data.pathSegments[0] == "new",
      data.pathSegments.size >= 2 && data.pathSegments[1] == "koreanCard"
    )
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as Model
    return rootInteractor.routePreview
      .flatMapValue(MainItemLambda)
      .flatMapValue(MenuActionLambda)
      .flatMapValue(PaymentManagementLambda(deepLinkModel))
  }
}
