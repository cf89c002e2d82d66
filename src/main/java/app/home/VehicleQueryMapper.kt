/*
 * Maps a location state to a nearby-vehicles query and pairs the returned vehicle list with the
 * location that was queried.
 */
package app.home

import app.di.MyLocation
import app.ride.fee.RideTier
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.Vehicle

class VehicleQueryMapper(private val presenter: HomeInteractor)
	: Function<MyLocation, Single<Pair<Location, List<Vehicle>>>> {

	override fun apply(state: MyLocation): Single<Pair<Location, List<Vehicle>>> {
		// Requests the name of every ride tier except UNKNOWN. state.location must not be null,
		// and VehiclesPairMapper reads it again to build the pair.
		return presenter
			.getApiController()
			.getNearbyVehicles(
				state.location!!,
				RideTier.values().filter { it != RideTier.UNKNOWN }.map { it.name }
			)
			.map(VehiclesPairMapper<List<Vehicle>, Pair<Location, List<Vehicle>>>(state))
	}

}
