/*
 * Opens a ride's detail step from a link of the form rides/{id}, reached by chaining routePreview,
 * observeDetails, menuItems and the ride-history item. If no id is found, or detailStep returns
 * null for it, the chain ends in a holder whose value is an Optional holding null.
 */
package app.deeplink

import android.content.Intent
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.OptionalDataMapper
import app.rib.actionable.ActivityStateSource
import app.rider.root.RootInteractorContract as RootActionableItem
import io.reactivex.rxjava3.core.Maybe
import kr.co.talvatix.libs.kotlin.Optional

class RideDeepLinkHandler(intent: Intent) : DeepLinkWorkflow(intent) {
    override fun parseModel(intent: Intent): DeepLinkModel {
        val data = requireNotNull(intent.data) { "data must not be null." }
        // Needs at least two segments with "rides" first: "/rides/42/receipt" gives "42", while
        // "/rides" or "/trips/42" gives null.
        val rideIdFromUri = if (data.pathSegments.size >= 2 && data.pathSegments[0] == "rides") {
            data.pathSegments[1]
        } else null
        return RideModel(rideIdFromUri)
    }

    override fun createWorkflow(rootActionableItem: RootActionableItem,
                           deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        val model = deepLinkModel as RideModel
        return rootActionableItem.routePreview
                .flatMapValue { _, mainActionableItem -> mainActionableItem.observeDetails() }
                .flatMapValue { _, menuActionableItem -> menuActionableItem.menuItems() }
                .flatMapValue { _, rideHistoryActionableItem ->
                    val rideId = model.rideId
                    return@flatMapValue if (rideId != null) {
                        val step = rideHistoryActionableItem.detailStep(rideId)
                        if (step != null) {
                            // The cast is unchecked because generic types are erased at runtime,
                            // so it only changes the static type.
                            @Suppress("UNCHECKED_CAST")
                            return@flatMapValue step as ActionableValueHolder<ActionableValueHolder.Sentinel, ActivityStateSource>
                        }
                        // map never runs on an empty Maybe, so defaultIfEmpty turns it into a
                        // Single that emits Optional(null). The else branch builds the same
                        // fallback.
                        val stepDataMaybe = Maybe.empty<ActionableValueHolder.Data<*, *>>()
                                .map(OptionalDataMapper)
                        ActionableValueHolder(stepDataMaybe.defaultIfEmpty(Optional(null)))
                    } else {
                        val stepDataMaybe = Maybe.empty<ActionableValueHolder.Data<*, *>>()
                                .map(OptionalDataMapper)
                        ActionableValueHolder(stepDataMaybe.defaultIfEmpty(Optional(null)))
                    }
                }
    }

    data class RideModel(val rideId: String?): DeepLinkModel
}
