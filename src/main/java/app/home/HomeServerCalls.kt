package app.home

import app.rider.api.RiderRepository
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.Vehicle

// The home screen's server calls under the names its location and vehicle steps (LocationMapper,
// RouteRequestMapper, VehicleQueryMapper) call them by.

/** The interactor's server-call wrapper, [HomeInteractor.apiController], in getter form. */
fun HomeInteractor.getApiController(): RiderRepository = apiController

/** The address of a location: RideContext.getAddress. */
fun RiderRepository.getAddressedLocation(location: Location): Single<AddressedLocation> = getAddress(location)

/** The vehicles near a location, of the given service types: RideContext.listNearbyVehicles. */
fun RiderRepository.getNearbyVehicles(location: Location, serviceTypes: List<String>): Single<List<Vehicle>> =
	listNearbyVehicles(location, serviceTypes)
