/*
 * Looks up the address for a location update's coordinates and passes the result, together with
 * that update, to AddressedLocationHandler on the main thread.
 */
package app.rider.main

import app.util.observeOnMain
import app.util.untilInactiveSingle
import app.rx.actions.RxSubscriptions
import kr.co.talvatix.tada.LocationUpdate

internal class AddressLookupAction(
    internal val interactor: MainInteractor
) : (LocationUpdate) -> Unit {
    override fun invoke(locationUpdate: LocationUpdate) {
        // The location is force-unwrapped, so an update with a null location throws before any
        // request is made.
        RxSubscriptions.subscribe(
            interactor.apiController.getAddress(locationUpdate.location!!).observeOnMain().untilInactiveSingle(interactor),
            interactor.errorHandler,
            onSuccess = AddressedLocationHandler(this, locationUpdate)
        )
    }
}
