/*
 * Copies the email query parameter into a Model and chains the root's rideStatus into
 * LoggedOutEmailLambda, which receives that model.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract

class EmailDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  override fun parseModel(intent: Intent): DeepLinkModel {
    val data = intent.data ?: throw IllegalArgumentException("data must not be null.")
    // getQueryParameter gives null when the parameter is absent, so email may be null.
    return Model(email = data.getQueryParameter("email"))
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    val emailModel = deepLinkModel as Model
    return rootInteractor.rideStatus.flatMapValue(LoggedOutEmailLambda(emailModel))
  }

  data class Model(val email: String?) : DeepLinkModel
}
