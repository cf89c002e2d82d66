/*
 * Forwards a successful place search to the listener as Result.Success, tagging the places with
 * the type from the request that produced them.
 */
package app.rider.placesearch

import kr.co.talvatix.tada.model.server.UserSearchPlacesResult

class SuccessHandler(private val interactor: PlaceSearchInteractor,
                     private val search: PlaceSearchInteractor.Request.Search) : (List<UserSearchPlacesResult.Place>) -> Unit {
    override fun invoke(places: List<UserSearchPlacesResult.Place>) {
        interactor.placeSearchListener.onResult(PlaceSearchInteractor.Result.Success(search.type, places))
    }
}
