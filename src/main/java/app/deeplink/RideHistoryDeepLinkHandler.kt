/*
 * Routes a link through routePreview, observeDetails and menuProfile. For a notification path it
 * then goes on to the settings item's observeItems step; any other path ends in a holder whose
 * value is an Optional holding null.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.OptionalDataMapper
import app.rider.root.RootInteractorContract as RootActionableItem
import io.reactivex.rxjava3.core.Maybe
import kr.co.talvatix.libs.kotlin.Optional

class RideHistoryDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
    override fun parseModel(intent: Intent): DeepLinkModel {
        // Unlike the other handlers, a missing URI is not an error here: it yields an empty list,
        // which takes the fallback branch.
        val paths: List<String> = intent.data?.pathSegments?.toList() ?: emptyList()
        return PathsModel(paths)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as PathsModel
        return rootActionableItem.routePreview
                .flatMapValue { _, mainActionableItem -> mainActionableItem.observeDetails() }
                .flatMapValue { _, menuActionableItem -> menuActionableItem.menuProfile() }
                .flatMapValue { _, settingsActionableItem ->
                    return@flatMapValue if (model.paths.getOrNull(0) == "notification") {
                        settingsActionableItem.observeItems()
                    } else {
                        val stepDataMaybe = Maybe.empty<ActionableValueHolder.Data<*, *>>()
                                .map(OptionalDataMapper)
                        ActionableValueHolder(stepDataMaybe.defaultIfEmpty(Optional(null)))
                    }
                }
    }

    data class PathsModel(val paths: List<String>): DeepLinkModel
}
