/*
 * Success callback for a location and its nearby vehicles. It publishes the vehicles to the
 * interactor's subject, then logs them with the location under the HOME tag.
 */
package app.home

import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult.TypedVehicleLocation as Vehicle

class VehicleListHandler(private val presenter: HomeInteractor)
	: Function1<Pair<Location, List<Vehicle>>, Unit> {

	override fun invoke(state: Pair<Location, List<Vehicle>>): Unit {
		val (location, vehicles) = state

		presenter.nearbyVehiclesSubject.onNext(vehicles)
		presenter.eventLogger.logNearbyVehicles(
				location, vehicles, "HOME")
	}
}
