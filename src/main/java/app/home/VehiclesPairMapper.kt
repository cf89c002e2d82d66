/*
 * Pairs each vehicle list with the location of the state it was built with; that location must not
 * be null.
 */
package app.home

import app.di.MyLocation
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.Vehicle

class VehiclesPairMapper<T, R>(private val state: MyLocation)
	: Function<List<Vehicle>, Pair<Location, List<Vehicle>>> {

	override fun apply(vehicles: List<Vehicle>): Pair<Location, List<Vehicle>> {
		return state.location!! to vehicles
	}
}
