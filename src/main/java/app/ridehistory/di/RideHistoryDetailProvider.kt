/*
 * Declares a step that, for a ride id, yields the ride detail's actionable item wrapped in an
 * ActionableValueHolder.
 */
package app.ridehistory.di

import app.rib.actionable.ActivityStateSource as ActionableItem
import app.rib.actionable.ActionableValueHolder

interface RideHistoryDetailProvider : ActionableItem {
    fun detailStep(rideId: String): ActionableValueHolder<ActionableValueHolder.Sentinel, out ActionableItem>
}
