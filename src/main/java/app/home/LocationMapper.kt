/*
 * Maps a location state to a Single that resolves its location to an addressed location through
 * the API controller.
 */
package app.home

import app.di.MyLocation
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.AddressedLocation

class LocationMapper<T, R>(private val presenter: HomeInteractor.apiOnError)
	: Function<MyLocation, Single<AddressedLocation>> {

	override fun apply(state: MyLocation): Single<AddressedLocation> {
		// state.location must not be null; !! throws otherwise.
		return presenter.interactor.getApiController().getAddressedLocation(
			state.location!!)
	}
}
