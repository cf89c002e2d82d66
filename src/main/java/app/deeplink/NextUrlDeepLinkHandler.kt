/*
 * Reads a target path from the link and hands it, through EmailActionLambda, to the step after the
 * root's routePreview.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract as RootActionableItem
import java.net.URLDecoder

class NextUrlDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
    override fun parseModel(intent: Intent): DeepLinkModel {
        val data = requireNotNull(intent.data) { "data must not be null." }
        // getQueryParameter already decodes once, so URLDecoder decodes a second time: "%252F"
        // becomes "%2F", then "/", and "+" becomes a space. A missing parameter gives "/".
        val next = data.getQueryParameter("next")
                ?.run { URLDecoder.decode(this, Charsets.UTF_8.name()) } ?: "/"
        return NextUrlModel(next)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as NextUrlModel
        return rootActionableItem.routePreview
                .flatMapValue(EmailActionLambda(model))
    }

    data class NextUrlModel(val next: String): DeepLinkModel
}
