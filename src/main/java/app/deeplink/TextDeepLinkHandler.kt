/*
 * Passes the link's text query parameter to observeSelection on the item reached from the root's
 * routePreview.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rider.root.RootInteractorContract as RootActionableItem

class TextDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {

    override fun parseModel(intent: Intent): DeepLinkModel {
        val data = requireNotNull(intent.data) { "data must not be null." }
        val text = data.getQueryParameter("text")
        // Only a missing parameter fails here, while "?text=" gives an empty string that passes.
        // Both checks throw IllegalArgumentException, so parsing fails before any workflow is
        // built.
        require(text != null) { "text should not be empty" }
        return TextModel(text)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as TextModel
        return rootActionableItem.routePreview
                .flatMapValue { _, mainActionableItem -> mainActionableItem.observeSelection(model.text) }
    }

    data class TextModel(val text: String): DeepLinkModel
}
