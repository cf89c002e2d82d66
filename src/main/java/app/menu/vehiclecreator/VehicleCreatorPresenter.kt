/*
 * Exposes the interactor's state relays to the view and keeps no state of its own, so values
 * accepted through these relays reach the interactor directly.
 */
package app.menu.vehiclecreator

import app.menu.vehiclecreator.VehicleCreatorInteractor.VehicleCreatorState
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.kotlin.Optional

class VehicleCreatorPresenter(val presenting: VehicleCreatorState) {

    /**
     * Drops a seat value equal to the one just emitted, such as the same Optional count accepted
     * twice.
     */
    fun getSeatsStream(): Observable<Optional<Int>> {
        return presenting.seats.distinctUntilChanged()
    }

    val manufacturerAndModel get() = presenting.manufacturerAndModel

    val gearType get() = presenting.gearType

    val seats get() = presenting.seats

    /**
     * The chosen license area, which the interactor keeps in the licensePlate relay.
     */
    val vehicleArea get() = presenting.licensePlate
}
