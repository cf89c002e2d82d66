/*
 * Home deep link with a parameterless singleton model. Its workflow waits for the main step item,
 * then that item's details, then its menu dismissals.
 */
package app.deeplink

import android.content.Intent
import app.rider.root.RootInteractorContract
import app.rib.actionable.ActionableValueHolder

class HomeDeepLink(intent: Intent) : DeepLinkWorkflow(intent) {

    object HomeDeepLinkModel : DeepLinkModel

    override fun parseModel(deepLinkIntent: Intent) = HomeDeepLinkModel

    override fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        // Passing a model of another link type makes this cast throw ClassCastException.
        deepLinkModel as HomeDeepLinkModel
        return rootInteractor.observeMainStepItem()
            .flatMapValue { _, mainActionableItem -> mainActionableItem.observeDetails() }
            .flatMapValue { _, mainActionableItem -> mainActionableItem.menuDismissals() }
    }
}
