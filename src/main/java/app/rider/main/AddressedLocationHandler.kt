/*
 * Publishes a looked-up address to the interactor's addressed location stream, passing along
 * whether the update that started the lookup came from a click.
 */
package app.rider.main

import kr.co.talvatix.tada.LocationUpdate
import kr.co.talvatix.tada.model.AddressedLocation

internal class AddressedLocationHandler(
    private val parent: AddressLookupAction,
    private val state: LocationUpdate
) : (AddressedLocation) -> Unit {
    override fun invoke(location: AddressedLocation) {
        parent.interactor.addressedMyLocationStream
            .update(location, state.fromClick)
    }
}
