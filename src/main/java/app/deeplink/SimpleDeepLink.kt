/*
 * Link with no parameters: the singleton model carries nothing, and the workflow observes the main
 * step item and then its status.
 */
package app.deeplink

import android.content.Intent
import app.rider.root.RootInteractorContract
import app.rib.actionable.ActionableValueHolder

class SimpleDeepLink(intent: Intent) : DeepLinkWorkflow(intent) {

    object SimpleDeepLinkModel : DeepLinkModel

    override fun parseModel(deepLinkIntent: Intent) = SimpleDeepLinkModel

    override fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        // Any other model type makes this cast throw ClassCastException.
        deepLinkModel as SimpleDeepLinkModel
        return rootInteractor.observeMainStepItem()
            .flatMapValue { _, mainActionableItem -> mainActionableItem.observeStatus() }
    }
}
