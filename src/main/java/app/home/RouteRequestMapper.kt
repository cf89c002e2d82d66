/*
 * Maps an addressed location to a ride availability request for it, with the location source
 * marked as CURRENT. The other route arguments are passed as null or an empty list. The Single
 * comes straight from the API controller, unchanged.
 */
package app.home

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteRequestMapper<T, R>(private val presenter: HomeInteractor.apiOnError)
	: Function<AddressedLocation, Single<UserGetRideAvailabilityResult>> {

	override fun apply(t: AddressedLocation): Single<UserGetRideAvailabilityResult> {
		return presenter.interactor.getApiController().getRideAvailability(
				RouteLocation(t, UserRequestRideParams.LocationSource.CURRENT),
				null,
				emptyList(),
				null
		)
	}
}
