/*
 * Drives the favorite place list. It handles the listener callbacks by attaching or detaching the
 * place editor through the router, and it confirms deletions with a dialog before calling the
 * server. While active, it mirrors the stored favorite places into `presenting`. Its fields marked
 * `@Inject` are lateinit, so they must be injected before any callback or activation uses them.
 */
package app.favoriteplace.list.di

import app.alert.AlertDialogFactory
import app.rider.api.ApiErrorHandler
import app.rider.api.FavoritePlaceRemover
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rib.interactor.RibInteractor
import app.rx.actions.subscribeWithErrorHandler
import app.util.cancelButtonDefault
import app.util.observeOnMain
import app.util.showAndSubscribe
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import javax.inject.Inject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.server.UserDeleteFavoritePlaceParams
import kr.co.talvatix.tada.rider.root.main.favorite_place.list.FavoritePlaceListRouter

import io.reactivex.rxjava3.subjects.BehaviorSubject

class FavoritePlaceListInteractor : RibInteractor<ManagementParams, FavoritePlaceListRouter>(), PlaceListListener {

    enum class Style {
        MANAGEMENT, DELETER
    }

    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var alertManager: AlertDialogFactory

    @Inject
    lateinit var apiOnError: ApiErrorHandler

    /**
     * Lazy so one instance exists and is shared with the presenter, which the builder creates
     * before injection happens.
     */
    val presenting: PresentingState by lazy { PresentingState() }

    override fun selectPlace(place: FavoritePlaceItem) {
        (this.router).attachEditor(place)
    }

    /**
     * Passing null to attachEditor is how closing is signalled.
     */
    override fun close() {
        (this.router).attachEditor(null)
    }

    /**
     * Only the OK button sends the delete request; the default cancel button leaves everything
     * unchanged.
     */
    override fun confirmDelete(id: String) {
        alertManager.buildDialog {
            titleResId = R.string.favorite_place_deleter_alert_title
            messageResId = R.string.favorite_place_deleter_alert_message
            setOkButton(R.string.common_delete, true) {
                    // FavoritePlaceRemover runs in doOnSuccess, so the stored list is updated only
                    // after the server confirms the deletion.
                    val single = apiController.api.deleteFavoritePlace(UserDeleteFavoritePlaceParams(id)).doOnSuccess(FavoritePlaceRemover(apiController, id))
                    // The response value is dropped. The work runs on the IO scheduler, is
                    // observed on main, is disposed once the interactor is inactive, and errors go
                    // to apiOnError.
                    single.ignoreElement()
                    .subscribeOnIo()
                            .observeOnMain()
                            .untilInactiveCompletable(this@FavoritePlaceListInteractor)
                            .subscribeWithErrorHandler(apiOnError)
            }
            cancelButtonDefault()
        }.showAndSubscribe(this)
    }

    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // The BehaviorSubject replays the latest stored list to anyone who subscribes later.
        prefs.favoritePlaces.observe().sync(presenting.favoritePlaces)
    }

    class PresentingState {

        val favoritePlaces = BehaviorSubject.create<List<FavoritePlaceDTO>>()

    }

}
