/*
 * Handles a failed place search: it reports the error to apiOnError, then sends Result.Failure to
 * the result listener.
 */
package app.rider.placesearch

class ErrorHandler(private val interactor: PlaceSearchInteractor,
                   search: PlaceSearchInteractor.Request.Search) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        interactor.apiOnError(error)
        interactor.placeSearchListener.onResult(PlaceSearchInteractor.Result.Failure)
    }
}
