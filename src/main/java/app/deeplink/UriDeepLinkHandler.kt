/*
 * Opens a web GET request for the address carried in the link's uri query parameter.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract
import app.webbrowser.di.WebRequest
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class UriDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
  override fun parseModel(intent: Intent): DeepLinkModel {
    val data = intent.data ?: throw IllegalArgumentException("data must not be null.")

    // The !! throws when uri is absent; getQueryParameter has already decoded once, so URLDecoder
    // decodes again: %2520 becomes %20, then a space, and any + also becomes a space.
    val uri = URLDecoder.decode(
      data.getQueryParameter("uri")!!,
      StandardCharsets.UTF_8.name()
    )

    return Model(uri)
  }

  override fun createWorkflow(
    rootInteractor: RootInteractorContract,
    deepLinkModel: DeepLinkModel
  ): ActionableValueHolder<*, *> {
    deepLinkModel as Model
    return rootInteractor.attachChildWithRouter(WebRequest.GetRequest(deepLinkModel.uri))
  }

  data class Model(val uri: String) : DeepLinkModel
}
