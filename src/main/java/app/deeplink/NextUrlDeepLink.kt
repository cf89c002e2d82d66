/*
 * Deep link that carries a target path in its next query parameter. Parsing stores the decoded
 * path in Model, and the workflow passes that model to RideItemLambda once the main step item is
 * observed.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.rider.root.RootInteractorContract
import java.net.URLDecoder
import app.rib.actionable.ActionableValueHolder

class NextUrlDeepLink(intent: Intent) : DeepLinkWorkflow(intent) {

    data class Model(val next: String) : DeepLinkModel
    
    override fun parseModel(deepLinkIntent: Intent): Model {
        // An Intent without a data URI throws IllegalArgumentException here, while the link object
        // is still being constructed.
        val data: Uri = requireNotNull(deepLinkIntent.data) { "data must not be null." }
        val next = data.getQueryParameter("next")
        // Only a missing parameter falls back to /help.
        val nextUrl = if (next == null) {
            "/help"
        } else {
            URLDecoder.decode(next, Charsets.UTF_8.name())
        }
        
        val nextUrlModel = Model(nextUrl)
        return nextUrlModel
    }
    
    override fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        deepLinkModel as Model
        return rootInteractor
            .observeMainStepItem()
            .flatMapValue(RideItemLambda(deepLinkModel))
    }

}
