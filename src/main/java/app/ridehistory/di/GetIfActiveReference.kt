/*
 * A function object that returns the interactor's getIfActive result when invoked.
 */
package app.ridehistory.di

import app.rib.actionable.getIfActive

internal class GetIfActiveReference(private val receiver: RideHistoryInteractor) : (() -> Any?) {
    override fun invoke() = receiver.getIfActive()
}
