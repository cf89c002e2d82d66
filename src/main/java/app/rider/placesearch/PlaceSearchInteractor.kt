/*
 * Runs place searches driven by a request stream while active. A Search cancels any running call,
 * then starts searchPlaces with the keyword, a hint type derived from the location type, and the
 * addressed current location if there is one. Reset only cancels. Results come back on the main
 * thread through SuccessHandler or ErrorHandler, and both report to placeSearchListener. Because
 * each new request disposes the previous call, a superseded search does not reach the listener
 * afterwards.
 */
package app.rider.placesearch

import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RideContext
import app.rider.main.MainViewBuilder
import app.rx.actions.subscribeObservable
import app.rx.actions.subscribeSingle
import app.rx.holders.DataSource
import app.util.observeOnMain
import app.util.toLocationFromAddress
import app.util.untilInactiveObservable
import app.util.untilInactiveSingle
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.place_search.PlaceSearchRouter
import rider.routeeditor.locationtype.RouteLocationType

class PlaceSearchInteractor : RibInteractor<EmptyPresenter, PlaceSearchRouter>() {

    @Inject
    lateinit var apiController: RideContext

    @Inject
    lateinit var apiOnError: ApiErrorHandler

    @Inject
    lateinit var addressedMyLocationStream: MainViewBuilder.AddressedLocationStream

    @Inject
    lateinit var placeSearchRequestObservable: DataSource<Request>

    @Inject
    lateinit var placeSearchListener: ResultListener

    // Holds the running search; a new request or a reset cancels it.
    val searchDisposable = AtomicReference<Disposable?>()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        placeSearchRequestObservable.observe()
                .untilInactiveObservable(this)
                .subscribeObservable { event: Request ->
                    when (event) {
                        Request.Reset -> cancelSearch()
                        is Request.Search -> synchronized(searchDisposable) {
                            // The cancel and the new store happen under one lock, so typing "ab"
                            // then "abc" disposes the "ab" call before the "abc" call is stored.
                            // The monitor is reentrant, so the nested lock in cancelSearch does
                            // not block.
                            cancelSearch()

                            // This is null when no addressed location exists yet, and the search
                            // is then sent without a location.
                            val location = addressedMyLocationStream.get()?.toLocationFromAddress()

                            val search = apiController.searchPlaces(event.keyword, event.type.toHintType(), location)
                                    .observeOnMain()
                                    .untilInactiveSingle(this)
                                    .subscribeSingle(ErrorHandler(this, event), onSuccess = SuccessHandler(this, event))

                            searchDisposable.set(search)

                        }
                    }
                }
    }

    /**
     * Disposes the stored call only if it is still live, then clears the slot. When the slot is
     * empty, this only sets it to null again.
     */
    fun cancelSearch() {
        synchronized(searchDisposable) {
            searchDisposable.get()?.also {
                if (it.isDisposed.not()) {
                    it.dispose()
                }
            }
            searchDisposable.set(null)
        }
    }


    sealed class Request {
        object Reset : Request()
        data class Search(val type: RouteLocationType, val keyword: String) : Request()
    }

    /**
     * Success echoes the request's location type, so the listener knows which location the places
     * belong to.
     */
    sealed class Result {
        data class Success(val type: RouteLocationType, val places: List<UserSearchPlacesResult.Place>) : Result()
        object Failure : Result()
    }

    interface ResultListener {
        fun onResult(result: Result)
    }
}
