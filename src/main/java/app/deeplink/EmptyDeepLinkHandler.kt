/*
 * Builds a workflow whose only step is the root item itself. parseModel ignores the intent, so an
 * intent with no data still works.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Data
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rib.actionable.OptionalDataMapper
import app.rider.root.RootInteractorContract as RootActionableItem
import io.reactivex.rxjava3.core.Single

class EmptyDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
    override fun parseModel(intent: Intent): DeepLinkModel = EmptyModel

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        // A bare cast used as a check: any other model throws ClassCastException.
        deepLinkModel as EmptyModel
        return ActionableValueHolder(
                Single.fromCallable { Data(Sentinel, rootActionableItem) }
                        .map(OptionalDataMapper))
    }

    object EmptyModel: DeepLinkModel
}
