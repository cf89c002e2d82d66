/*
 * Loads the ride catalogue when the screen becomes active and keeps the request status and the
 * result in subjects that the view reads through PresenterState. Closing goes through its own
 * router.
 */
package app.ride.request.factory.catalogue

import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.RideContext
import app.ui.state.ViewState
import app.util.observeOnMainSingleUi
import app.util.subscribeOnIoSingle
import app.rx.actions.subscribeWithApiError
import app.util.untilInactiveSingle
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import javax.inject.Inject
import kr.co.talvatix.tada.model.server.UserGetRideCatalogueParams
import kr.co.talvatix.tada.model.server.UserGetRideCatalogueResult
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueRouter
import com.uber.rib.core.Bundle

class RideCatalogueInteractor(
) : RibInteractor<PresenterHolder, RideCatalogueRouter>(),
    RideCatalogueActions {

    @Inject
    lateinit var initParams: RideCatalogueViewFactory.InitParams

    @Inject
    lateinit var apiController: RideContext

    @Inject
    lateinit var apiOnError: ApiErrorHandler

    /**
     * Created on first access and shared with the view through PresenterHolder, so both sides see
     * the same subjects.
     */
    val presenting: PresenterState by lazy { PresenterState() }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.onDidBecomeActive(savedInstanceState)
        // Runs on every activation; the guards in loadCatalogue make repeat calls do nothing.
        loadCatalogue()
    }

    override fun close() {
        router.close()
    }

    override fun loadCatalogue() {
        val apiStatusSubject = presenting.apiStatusSubject
        val response = presenting.response

        // Nothing to do while a request is running or once the catalogue has been loaded.
        if (apiStatusSubject.value is ViewState.InProgress) return
        if (response.hasValue()) return
        val rideType = initParams.rideType
        val requestType = initParams.requestType
        // The status subject passed to trackSingle is the same one whose InProgress value the
        // guard above checks. The request uses the ride type and request type from the init
        // params.
        trackSingle(apiController.api
            .getRideCatalogue(UserGetRideCatalogueParams(rideType, requestType))
            .subscribeOnIoSingle().observeOnMainSingleUi(), apiStatusSubject).untilInactiveSingle(this)
            .subscribeWithApiError(apiOnError) {
                // A SingleSubject accepts only one success, and the hasValue guard stops any
                // second request once it is filled.
                response.onSuccess(it)
            }
    }

    class PresenterState {
        /**
         * Replays the latest status to each new subscriber and starts empty.
         */
        val apiStatusSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()
        /**
         * Holds the single catalogue result and replays it to later subscribers.
         */
        val response: SingleSubject<UserGetRideCatalogueResult> = SingleSubject.create()
    }
}
